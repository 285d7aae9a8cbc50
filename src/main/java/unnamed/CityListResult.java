/*
 * Parses a region list answer: the status, then each entry of "Cities" as a CityItem; a missing
 * array leaves the list empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The regions under one region; hasChildren is false when it has none. */
public final class CityListResult implements Serializable
{
  public LoadResult status;
  public boolean hasChildren;
  public ArrayList<CityItem> cities = new ArrayList<CityItem>();

  CityListResult(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    JSONArray cities = json.optJSONArray("Cities");
    for (int i = 0; cities != null && i < cities.length(); i++)
      this.cities.add(new CityItem(cities.optJSONObject(i)));
    // hasChildren follows from the list alone, so an empty or missing array gives false whatever
    // the status says.
    this.hasChildren = !this.cities.isEmpty();
  }
}
