package unnamed;

import org.json.JSONObject;

/** The answer to a collect or un-collect: the requests that collect (main) and un-collect (alt) now. */
final class CollectResult
{
  LoadResult status;
  ActionItem mainId;
  ActionItem altId;
  // The collect a shop collect made, when the server names it.
  String collectId;

  CollectResult(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    if (json.optJSONObject("Add") != null)
      this.mainId = new ActionItem(json.optJSONObject("Add"));
    if (json.optJSONObject("Remove") != null)
      this.altId = new ActionItem(json.optJSONObject("Remove"));
    if (json.has("CollectID"))
      this.collectId = json.optString("CollectID");
  }
}
