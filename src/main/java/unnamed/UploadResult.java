package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The server's answer to an upload: the ids it gave the pictures. */
final class UploadResult
{
  ArrayList pics = new ArrayList();

  UploadResult(JSONObject json)
  {
    JSONArray list = json.optJSONArray("Pics");
    for (int i = 0; list != null && i < list.length(); i++)
      this.pics.add(new UploadedPic(list.optJSONObject(i)));
  }
}
