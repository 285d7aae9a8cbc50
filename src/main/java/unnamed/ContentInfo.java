package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One page of a content as the server sends it: its HTML, title and the web address it stands for. */
public final class ContentInfo implements Serializable
{
  public LoadResult result;
  public String title;
  public String content;
  public String url;

  ContentInfo(JSONObject json)
  {
    this.result = new LoadResult(json.optJSONObject("StatusInfo"));
    this.title = json.optString("Title");
    this.content = json.optString("Content");
    this.url = json.optString("Url");
  }
}
