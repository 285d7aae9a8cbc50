/*
 * Confirms a quantity picked in a dialog. On click it closes the dialog, stores the MyRange value
 * as the order quantity and shows it in the submit view's quantity text through a format string.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client2880658.component.MyRange;
import cn.zhui.client2880658.view.WeShopOrderSubmitView;

public final class WeShopOrderQuantityClickListener
  implements View.OnClickListener
{
  private Dialog dialog;
  private MyRange range;
  private WeShopOrderSubmitView submitView;

  public WeShopOrderQuantityClickListener(WeShopOrderSubmitView submitView, Dialog dialog, MyRange range)
  {
    this.submitView = submitView;
    this.dialog = dialog;
    this.range = range;
  }

  public final void onClick(View view)
  {
    this.dialog.dismiss();
    // The range is read twice, once to store and once to format, so a value of 3 fills both the
    // order parameter and the text.
    WeShopOrderSubmitView.getOrderParams(this.submitView).quantity = this.range.getValue();
    WeShopOrderSubmitView.getQuantityView(this.submitView).setText(String.format(this.submitView.getResources().getString(2131165681), new Object[] { Integer.valueOf(this.range.getValue()) }));
  }
}
