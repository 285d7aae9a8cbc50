package cn.zhui.client2880658;

import android.os.Bundle;

import unnamed.ChangeUsernameLayout;

/** Changes the logged-in user's name; closes once the server accepts it. */
public final class ChangeUsernameActivity extends BaseActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.contentLayout.addView(new ChangeUsernameLayout(this, this));
  }
}
