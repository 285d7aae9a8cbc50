package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** What a shake found: its title and what it opens. */
public final class ShakeResult
{
  public LoadResult status;
  public String title;
  public ArrayList actions;

  ShakeResult(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    this.title = json.optString("Title");
    this.actions = ActionItem.list(json.optJSONArray("Actions"));
  }
}
