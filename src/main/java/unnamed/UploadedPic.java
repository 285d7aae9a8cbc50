package unnamed;

import org.json.JSONObject;

/** An uploaded picture, known to the server by its id. */
final class UploadedPic
{
  String picId;

  UploadedPic(JSONObject json)
  {
    this.picId = json.optString("PicID");
  }
}
