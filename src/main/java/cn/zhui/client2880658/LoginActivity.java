package cn.zhui.client2880658;

import android.os.Bundle;

import unnamed.LoginLayout;

/** Login with user name and password; closes with -1 once the server accepts them. */
public final class LoginActivity extends BaseActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.contentLayout.addView(new LoginLayout(this, this));
  }
}
