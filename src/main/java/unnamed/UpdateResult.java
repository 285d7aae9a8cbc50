package unnamed;

import org.json.JSONObject;

/** The server's answer to the update check: success means a newer version exists. */
final class UpdateResult
{
  LoadResult status;
  String version;
  String notes;
  String downloadUrl;

  UpdateResult(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    this.version = json.optString("Version");
    this.notes = json.optString("Notes");
    this.downloadUrl = json.optString("DownloadUrl");
  }
}
