package unnamed;

import org.json.JSONObject;

/** The answer to an add to cart: how many pieces the cart holds now. */
final class CartAddResult
{
  LoadResult status;
  int count;

  CartAddResult(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    this.count = json.optInt("Count");
  }
}
