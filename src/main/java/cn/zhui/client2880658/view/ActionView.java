package cn.zhui.client2880658.view;

import android.app.Activity;
import android.widget.LinearLayout;

import cn.zhui.client2880658.BaseActivity;

/** A page of action rows: images, buttons, check boxes and inputs. */
public final class ActionView extends LinearLayout
{
  private final BaseActivity activity;

  public ActionView(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
  }

  public static Activity getActivity(ActionView view)
  {
    return view.activity;
  }
}
