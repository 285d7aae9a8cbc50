package unnamed;

import org.json.JSONObject;

/** A buyer's photo of the goods; a tap opens the buyer's home. */
public final class PhotoItem implements java.io.Serializable
{
  public long uid;
  public String imageUrl;

  PhotoItem(JSONObject json)
  {
    this.uid = json.optLong("UserID");
    this.imageUrl = json.optString("Image");
  }
}
