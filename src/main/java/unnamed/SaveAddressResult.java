package unnamed;

import org.json.JSONObject;

/** The answer to a new receiver address: its id when it was added. */
final class SaveAddressResult
{
  LoadResult status;
  long id;

  SaveAddressResult(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    this.id = json.optLong("ID");
  }
}
