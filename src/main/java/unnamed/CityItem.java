/*
 * Holds a region's id and name, either read from the server's JSON or rebuilt from a Parcel
 * through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.io.Serializable;

/** A province, city or district of the region picker. */
public final class CityItem implements Parcelable, Serializable
{
  public int id;
  public String name;

  CityItem(JSONObject json)
  {
    this.id = json.optInt("ID");
    this.name = json.optString("Name");
  }

  /**
   * Reads the fields in the order writeToParcel writes them, id first and then name; changing one
   * order without the other mixes the fields up.
   */
  private CityItem(Parcel in)
  {
    this.id = in.readInt();
    this.name = in.readString();
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    out.writeInt(this.id);
    out.writeString(this.name);
  }

  public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>()
  {
    @Override
    public CityItem createFromParcel(Parcel in)
    {
      return new CityItem(in);
    }

    @Override
    public CityItem[] newArray(int size)
    {
      return new CityItem[size];
    }
  };
}
