package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A post of the feed; type 4 is a photo post, whose photos its detail holds. */
public final class DynamicItem implements Serializable
{
  public int type;
  public String name;
  public String avatar;
  public String time;
  public String content;
  public String location;
  public int comments;
  public int likes;
  public Detail detail = new Detail();
  // The entries the post shows, the first of which it leads to.
  public Group group = new Group();

  DynamicItem(JSONObject json)
  {
    this.type = json.optInt("Type");
    this.name = json.optString("Name");
    this.avatar = json.optString("Avatar");
    this.time = json.optString("Time");
    this.content = json.optString("Content");
    this.location = json.optString("Location");
    this.comments = json.optInt("Comments");
    this.likes = json.optInt("Likes");
    JSONArray items = json.optJSONArray("Items");
    for (int i = 0; items != null && i < items.length(); i++)
      this.group.items.add(new PersonalCenterMenuItem(items.optJSONObject(i)));
    JSONArray photos = json.optJSONArray("Photos");
    if (photos != null)
    {
      this.detail.photo = new ArrayList<ImageRef>();
      for (int i = 0; i < photos.length(); i++)
        this.detail.photo.add(new ImageRef(photos.optString(i)));
    }
  }

  public static final class Detail implements Serializable
  {
    // The photos of a photo post; null when it has none.
    public ArrayList<ImageRef> photo;
  }

  public static final class Group implements Serializable
  {
    public ArrayList<PersonalCenterMenuItem> items = new ArrayList<PersonalCenterMenuItem>();
  }
}
