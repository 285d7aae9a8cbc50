/*
 * Sets the app name as title and runs an ActionTask for an ActionItem whose pageId is "home",
 * placing what it builds in the content layout at full width and height.
 */
package cn.zhui.client2880658;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.os.Bundle;
import android.widget.RelativeLayout;

import unnamed.ActionItem;
import unnamed.ActionTask;

/** The launcher: shows the platform's home module page inline. */
public final class main extends BaseActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setTitle(R.string.str_appname);
    ActionItem home = new ActionItem();
    home.pageId = "home";
    new ActionTask(this, home, "", -1, null, this.contentLayout, new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)).execute();
  }
}
