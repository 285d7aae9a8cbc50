/*
 * Holds one receiver address as read from the server's JSON, and ReceiverList, which wraps a whole
 * list answer: its status and an address for each entry of the "Receivers" array. The class is
 * Serializable, so an address can travel between screens as an intent extra.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A receiver address of the logged-in user. */
public final class ReceiverInfo implements Serializable
{
  public long id;
  public int provinceId;
  public int cityId;
  public int districtId;
  public String address = "";
  public String receiverName = "";
  public String mobileNumber = "";
  public String postCode = "";
  public String fullAddress = "";
  public String tag = "";
  public String areaCode = "";
  public String phoneNumber = "";
  public String phoneExt = "";
  public boolean isDefault;

  public ReceiverInfo()
  {
  }

  /**
   * Each field takes its key through an opt call, so a missing key gives 0, false or an empty
   * string instead of throwing; the field defaults only survive the no-argument constructor, and
   * json itself must not be null.
   */
  ReceiverInfo(JSONObject json)
  {
    this.id = json.optLong("ID");
    this.provinceId = json.optInt("Province");
    this.cityId = json.optInt("City");
    this.districtId = json.optInt("District");
    this.address = json.optString("Address");
    this.receiverName = json.optString("ReceiverName");
    this.mobileNumber = json.optString("MobileNumber");
    this.postCode = json.optString("PostCode");
    this.fullAddress = json.optString("FullAddress");
    this.tag = json.optString("Tag");
    this.areaCode = json.optString("AreaCode");
    this.phoneNumber = json.optString("PhoneNumber");
    this.phoneExt = json.optString("PhoneExt");
    this.isDefault = json.optBoolean("IsDefault");
  }

  /** The addresses of a receiver list answer. */
  public static final class ReceiverList
  {
    public LoadResult status;
    public ArrayList<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();

    ReceiverList(JSONObject json)
    {
      this.status = new LoadResult(json.optJSONObject("StatusInfo"));
      // A missing "Receivers" array leaves the list empty, because the null check sits in the loop
      // condition.
      JSONArray receivers = json.optJSONArray("Receivers");
      for (int i = 0; receivers != null && i < receivers.length(); i++)
        this.receivers.add(new ReceiverInfo(receivers.optJSONObject(i)));
    }
  }
}
