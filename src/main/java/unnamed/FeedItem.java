package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** An entry of a list or grid page: its picture, title and what it opens. */
public final class FeedItem implements Serializable
{
  public String title;
  public String image;
  public String summary;
  public ArrayList actions;
  public Detail detail = new Detail();

  FeedItem(JSONObject json)
  {
    this.title = json.optString("Title");
    this.image = json.optString("Image");
    this.summary = json.optString("Summary");
    this.actions = ActionItem.list(json.optJSONArray("Actions"));
    this.detail.mapItem = new MapItem(json.optJSONObject("Map") == null ? new JSONObject() : json.optJSONObject("Map"));
  }

  /** Runs the entry's first action, if it has one. */
  public void open(Context context)
  {
    if (this.actions.size() > 0)
      ActionHandler.handleAction(context, (ActionItem)this.actions.get(0), null);
  }

  public static final class Detail implements Serializable
  {
    // Where the entry is on a map.
    public MapItem mapItem;
  }
}
