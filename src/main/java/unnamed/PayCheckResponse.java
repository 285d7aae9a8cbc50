package unnamed;

import org.json.JSONObject;

/** Whether the server has the order's payment. */
final class PayCheckResponse
{
  LoadResult status;
  boolean paid;

  PayCheckResponse(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    this.paid = json.optBoolean("Paid");
  }
}
