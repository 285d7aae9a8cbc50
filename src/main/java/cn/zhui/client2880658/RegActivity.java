package cn.zhui.client2880658;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.os.Bundle;
import android.widget.RelativeLayout;

import cn.zhui.client2880658.view.WeShopLoginView;

/** Register and login by phone and SMS code: a phone the server does not know yet is registered. */
public final class RegActivity extends BaseActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setTitle(R.string.title_phone_login);
    this.contentLayout.addView(new WeShopLoginView(this), new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
  }
}
