package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** Where an entry is (decimal degrees, "" when it is nowhere), its title, and its place card. */
public final class MapItem implements Serializable
{
  public String latitude;
  public String longitude;
  public String title;
  public String cardId;

  MapItem(JSONObject json)
  {
    this.latitude = json.optString("Latitude");
    this.longitude = json.optString("Longitude");
    this.title = json.optString("Title");
    this.cardId = json.optString("CardID");
  }
}
