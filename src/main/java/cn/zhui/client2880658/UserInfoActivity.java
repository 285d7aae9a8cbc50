package cn.zhui.client2880658;

import android.os.Bundle;

import unnamed.UserInfoHost;

/** Who is logged in, with the account button: logout, or login and register. */
public final class UserInfoActivity extends BaseActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setTitle(R.string.account_user_info);
    this.contentLayout.addView(new UserInfoHost(this, this));
  }
}
