package cn.zhui.client2880658;

import android.os.Bundle;

import unnamed.ChangePasswordLayout;

/** Changes the logged-in user's password; closes once the server accepts the old one. */
public final class ChangePasswordActivity extends BaseActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.contentLayout.addView(new ChangePasswordLayout(this, this));
  }
}
