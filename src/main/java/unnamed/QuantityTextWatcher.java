/*
 * Watches the quantity field of one cart line. Only afterTextChanged acts: it writes a valid,
 * changed quantity into the line and asks the cart view to update with it.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2880658.view.WeShopOrderCartView;

/** A new quantity typed for a cart line goes to the server, and the cart shows its new sums. */
final class QuantityTextWatcher
  implements TextWatcher
{
  private OrderCartAdapter adapter;
  private CartGroupItem item;

  QuantityTextWatcher(OrderCartAdapter adapter, CartGroupItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
  }

  @Override
  public final void afterTextChanged(Editable text)
  {
    // Only one to four digits pass, so empty text or anything above 9999 is ignored. An unchanged
    // value is skipped too; for example, retyping 3 over 3 sends nothing.
    if (!text.toString().matches("\\d{1,4}") || Integer.parseInt(text.toString()) == this.item.quantity)
      return;
    this.item.quantity = Integer.parseInt(text.toString());
    WeShopOrderCartView.update(this.adapter.view, "&GroupID=" + this.item.groupId + "&Quantity=" + this.item.quantity);
  }
}
