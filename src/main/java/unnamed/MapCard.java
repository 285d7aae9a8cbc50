/*
 * Reads a place card's fields from the server's JSON. Missing text keys become "" through
 * optString.
 */
package unnamed;

import org.json.JSONObject;

/** A place card: its picture, name, address, description and phone. */
public final class MapCard
{
  public LoadResult status;
  public String name;
  public String address;
  public String description;
  public String phone;
  public String imageUrl;

  MapCard(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    this.name = json.optString("Name");
    this.address = json.optString("Address");
    this.description = json.optString("Description");
    this.phone = json.optString("Phone");
    // The card's picture comes from the "Image" key, not a key named after the field.
    this.imageUrl = json.optString("Image");
  }
}
