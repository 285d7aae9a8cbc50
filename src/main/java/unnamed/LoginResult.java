package unnamed;

import org.json.JSONObject;

/** The answer to a password login: the login string that later requests send back. */
final class LoginResult
{
  LoadResult status;
  String loginString;

  LoginResult(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    this.loginString = json.optString("LoginStr");
  }
}
