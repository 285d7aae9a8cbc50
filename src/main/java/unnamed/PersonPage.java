/*
 * Parses a person page reply into a status from StatusInfo and a Data holding Title and Html, each
 * "" when missing.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A person's page: the load's result and what it shows. */
public final class PersonPage implements Serializable
{
  public LoadResult result;
  public Data data;

  PersonPage(JSONObject json)
  {
    this.result = new LoadResult(json.optJSONObject("StatusInfo"));
    // Data is always created, so data is never null.
    this.data = new Data();
    this.data.title = json.optString("Title");
    this.data.html = json.optString("Html");
  }

  public static final class Data implements Serializable
  {
    public String title;
    public String html;
  }
}
