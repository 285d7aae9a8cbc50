package unnamed;

import org.json.JSONObject;

/** An answer that carries nothing but its StatusInfo. */
final class ApiResult
{
  LoadResult status;

  ApiResult(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
  }
}
