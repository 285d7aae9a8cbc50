/*
 * Parses one comment object into its fields and its image list, and list turns a JSON array into
 * CommentItems, giving an empty list for a null array.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A comment on goods: who (level 1 up, 2 down, 0 none), when, what, its images; my own may be deleted. */
public final class CommentItem
{
  public ArrayList images = new ArrayList();
  public String avatarUrl;
  public String userName;
  public int level;
  public String time;
  public String content;
  public boolean deletable;
  public long userId;
  public long parentId;
  public long commentId;

  CommentItem(JSONObject json)
  {
    // Each image string becomes an ImageRef; a missing "Images" array leaves images empty.
    JSONArray images = json.optJSONArray("Images");
    for (int i = 0; images != null && i < images.length(); i++)
      this.images.add(new ImageRef(images.optString(i)));
    this.avatarUrl = json.optString("Avatar");
    this.userName = json.optString("UserName");
    this.level = json.optInt("Level");
    this.time = json.optString("Time");
    this.content = json.optString("Content");
    this.deletable = json.optBoolean("Deletable");
    this.userId = json.optLong("UserID");
    this.parentId = json.optLong("ParentID");
    this.commentId = json.optLong("CommentID");
  }

  /**
   * Every entry must be a JSON object, because optJSONObject gives null otherwise and the
   * constructor's first call on it then throws.
   */
  static ArrayList list(JSONArray json)
  {
    ArrayList comments = new ArrayList();
    for (int i = 0; json != null && i < json.length(); i++)
      comments.add(new CommentItem(json.optJSONObject(i)));
    return comments;
  }
}
