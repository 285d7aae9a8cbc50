package cn.zhui.client2880658;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/** The account menu: change user name or password, login, user info. */
public final class ManageAccountActivity extends BaseActivity
{
  public ListView listView;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.contentLayout.addView(new ManageAccountLayout(this, this));
  }
}
