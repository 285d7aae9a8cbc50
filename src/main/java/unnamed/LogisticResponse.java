package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The logistics of an order: its parcels, one tab each, and the entries of the parcel asked for, newest first. */
public final class LogisticResponse
{
  public LoadResult status;
  Data data = new Data();

  LogisticResponse(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    this.data.parcels = ActionItem.list(json.optJSONArray("Parcels"));
    JSONArray entries = json.optJSONArray("Entries");
    for (int i = 0; entries != null && i < entries.length(); i++)
      this.data.entries.add(new LogisticEntry(entries.optJSONObject(i)));
  }

  /** The parcels of the order, one tab each. */
  public ArrayList getParcels()
  {
    return this.data.parcels;
  }

  static final class Data
  {
    ArrayList parcels;
    ArrayList entries = new ArrayList();
  }
}
