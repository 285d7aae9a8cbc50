package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "StatusInfo" object of every server response: the success flag, the server's message, and
 * the actions it offers with it.
 */
public final class LoadResult implements Serializable
{
  public boolean success;
  public String message;
  public ArrayList actions;
  // True when the reload entry must not be offered after the actions.
  public boolean noRetry;

  public LoadResult(JSONObject statusInfo)
  {
    this.success = statusInfo.optBoolean("Success");
    this.message = statusInfo.optString("Message");
    this.noRetry = statusInfo.optBoolean("NoRetry");
    this.actions = ActionItem.list(statusInfo.optJSONArray("Actions"));
  }
}
