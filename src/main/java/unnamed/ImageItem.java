package unnamed;

import org.json.JSONObject;

/** An image of an action view; its source id names it to the image dialog. */
public final class ImageItem
{
  public String sourceId = "";
  // A cell of an image grid: its picture and the id that filters the grid.
  public String image = "";
  public int id;

  public ImageItem()
  {
  }

  ImageItem(JSONObject json)
  {
    this.image = json.optString("Image");
    this.sourceId = json.optString("SourceID");
    this.id = json.optInt("ID");
  }
}
