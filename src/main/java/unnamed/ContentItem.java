package unnamed;

import org.json.JSONObject;

/** An article of a list page: title, summary and the content it opens. */
public final class ContentItem
{
  public String title;
  public String summary;
  public ActionItem action;

  ContentItem(JSONObject json)
  {
    this.title = json.optString("Title");
    this.summary = json.optString("Summary");
    this.action = new ActionItem(json.optJSONObject("Action") == null ? new JSONObject() : json.optJSONObject("Action"));
  }
}
