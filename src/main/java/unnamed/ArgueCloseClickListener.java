/*
 * Finishes the given WeShopArgueActivity on any click, without setting a result first.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.WeShopArgueActivity;

public final class ArgueCloseClickListener
  implements View.OnClickListener
{
  private WeShopArgueActivity activity;

  public ArgueCloseClickListener(WeShopArgueActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
