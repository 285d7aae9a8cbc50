package unnamed;

import org.json.JSONObject;

/** The answer to a phone login: the token that later requests send back. */
final class LoginResponse
{
  LoadResult status;
  String token;

  LoginResponse(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    this.token = json.optString("Token");
  }
}
