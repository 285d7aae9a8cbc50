package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** An action form: its actions as rows, the choices to tick (label, value) and the text to write. */
public final class ActionData
{
  public LoadResult result;
  public String title;
  public String pageId;
  public ArrayList items;
  public ArrayList<String[]> choices = new ArrayList<String[]>();
  public String inputHint;
  // The images of the form; a tap opens one in the image dialog.
  public ArrayList<ImageItem> images = new ArrayList<ImageItem>();

  ActionData(JSONObject json, String pageId)
  {
    this.result = new LoadResult(json.optJSONObject("StatusInfo"));
    this.title = json.optString("Title");
    this.pageId = pageId;
    this.items = ActionItem.list(json.optJSONArray("Items"));
    JSONArray choices = json.optJSONArray("Params");
    for (int i = 0; choices != null && i < choices.length(); i++)
      this.choices.add(new String[] { choices.optJSONObject(i).optString("Label"), choices.optJSONObject(i).optString("Value") });
    this.inputHint = json.optString("Input");
    JSONArray images = json.optJSONArray("Images");
    for (int i = 0; images != null && i < images.length(); i++)
      this.images.add(new ImageItem(images.optJSONObject(i)));
  }
}
