package unnamed;

import org.json.JSONObject;

/** The payment order for the payment SDK, and the key its signed result is checked with. */
public final class PayResult
{
  public LoadResult status;
  public String orderInfo;
  String publicKey;

  PayResult(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    this.orderInfo = json.optString("OrderInfo");
    this.publicKey = json.optString("PublicKey");
  }
}
