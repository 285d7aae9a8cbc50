package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of an image grid: its header with tags, and its cells, feeds or images. */
public final class GridPage
{
  public LoadResult result;
  public Header header = new Header();
  public ArrayList feeds = new ArrayList();
  public ArrayList images = new ArrayList();

  GridPage(JSONObject json)
  {
    this.result = new LoadResult(json.optJSONObject("StatusInfo"));
    JSONObject header = json.optJSONObject("Header");
    if (header != null)
    {
      this.header.title = header.optString("Title");
      this.header.text = header.optString("Text");
      this.header.tags = ActionItem.list(header.optJSONArray("Tags"));
    }
    JSONArray feeds = json.optJSONArray("Feeds");
    for (int i = 0; feeds != null && i < feeds.length(); i++)
      this.feeds.add(new FeedItem(feeds.optJSONObject(i)));
    JSONArray images = json.optJSONArray("Images");
    for (int i = 0; images != null && i < images.length(); i++)
      this.images.add(new ImageItem(images.optJSONObject(i)));
  }

  public static final class Header
  {
    public String title = "";
    public String text = "";
    public ArrayList tags = new ArrayList();
  }

  /** What a grid shows: the image it was filtered by (0 none) and the tag picked ("" none). */
  public static final class Query
  {
    public int filterId;
    public String tag = "";
  }
}
