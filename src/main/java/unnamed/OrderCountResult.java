package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/** How many of my orders are in each of the five states, from waiting for payment to evaluated. */
final class OrderCountResult
{
  LoadResult status;
  int firstStatusCount;
  int secondStatusCount;
  int thirdStatusCount;
  int fourthStatusCount;
  int fifthStatusCount;

  OrderCountResult(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    JSONArray counts = json.optJSONArray("Counts");
    if (counts == null)
      return;
    this.firstStatusCount = counts.optInt(0);
    this.secondStatusCount = counts.optInt(1);
    this.thirdStatusCount = counts.optInt(2);
    this.fourthStatusCount = counts.optInt(3);
    this.fifthStatusCount = counts.optInt(4);
  }
}
