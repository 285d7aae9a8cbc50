package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The logged-in user of the user centre: name, avatar and the centre's latest post. */
public final class UserInfoResult implements Serializable
{
  public LoadResult result;
  public String userName;
  public String avatarUrl;
  public CenterInfo centerInfo;

  UserInfoResult(JSONObject json)
  {
    this.result = new LoadResult(json.optJSONObject("StatusInfo"));
    this.userName = json.optString("Name");
    this.avatarUrl = json.optString("Avatar");
    this.centerInfo = new CenterInfo();
    if (json.optJSONObject("Dynamic") != null)
      this.centerInfo.dynamicItem = new DynamicItem(json.optJSONObject("Dynamic"));
  }

  public static final class CenterInfo implements Serializable
  {
    // The post the centre shows, or null.
    public DynamicItem dynamicItem;
  }
}
