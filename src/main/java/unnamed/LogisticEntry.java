package unnamed;

import org.json.JSONObject;

/** One step of a parcel's way: when ("yyyy-MM-dd HH:mm:ss"), what, and the date heading it shows. */
final class LogisticEntry
{
  String time;
  String content;
  String label = "";

  LogisticEntry(JSONObject json)
  {
    this.time = json.optString("Time");
    this.content = json.optString("Content");
  }
}
