package unnamed;

import org.json.JSONObject;

/** The server's answer to an evaluation sent through the API. */
final class SubmitResult
{
  LoadResult status;

  SubmitResult(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
  }
}
