/*
 * Parses one row of a native module page, with its nested card and mixed objects and its action
 * list. Detail always builds both a Card and a Mixed, from empty objects when they are missing, so
 * neither is null. Of these nested objects, only Card.source can be null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of a native module page. Its detail type picks the row layout: 1 text, 2 card, 3 mixed,
 * anything else basic. Every string is non-null.
 */
public final class PageItem implements Serializable
{
  public String title;
  public String image;
  public String content;
  // Image height as a share of the page width.
  public float imageScale;
  public Detail detail;
  public ArrayList actions;

  public PageItem(JSONObject json)
  {
    this.title = json.optString("Title");
    this.image = json.optString("Image");
    this.content = json.optString("Content");
    // A missing ImageScale gives 0.5, so the image is half as tall as the page is wide.
    this.imageScale = (float)json.optDouble("ImageScale", 0.5D);
    this.detail = new Detail(json);
    this.actions = ActionItem.list(json.optJSONArray("Actions"));
  }

  public static final class Detail implements Serializable
  {
    public int type;
    public Card card;
    public Mixed mixed;

    Detail(JSONObject json)
    {
      // A missing Type reads as 0.
      this.type = json.optInt("Type");
      this.card = new Card(json.optJSONObject("Card"));
      this.mixed = new Mixed(json.optJSONObject("Mixed"));
    }
  }

  public static final class Card implements Serializable
  {
    public String userName;
    public String subject;
    public String content;
    public String avatar;
    public String image;
    public int replies;
    public int hits;
    // The post this card reposts, or null.
    public Card source;

    Card(JSONObject json)
    {
      // A null object is replaced by an empty one, so every field takes its default: "" for
      // strings and 0 for counts.
      if (json == null)
        json = new JSONObject();
      this.userName = json.optString("UserName");
      this.subject = json.optString("Subject");
      this.content = json.optString("Content");
      this.avatar = json.optString("Avatar");
      this.image = json.optString("Image");
      this.replies = json.optInt("Replies");
      this.hits = json.optInt("Hits");
      // Source is parsed recursively as another Card, which may carry its own Source, one level
      // for each level of nesting in the JSON.
      if (json.optJSONObject("Source") != null)
        this.source = new Card(json.optJSONObject("Source"));
    }
  }

  public static final class Mixed implements Serializable
  {
    public String title;
    public String content;
    public String subtitle;
    public String image;

    Mixed(JSONObject json)
    {
      if (json == null)
        json = new JSONObject();
      this.title = json.optString("Title");
      this.content = json.optString("Content");
      this.subtitle = json.optString("SubTitle");
      this.image = json.optString("Image");
    }
  }
}
