/*
 * Lays out a 180 dp list of the page's actions beside a text handle, with the list hidden at
 * first; a tap on the handle goes to MenuBarClickListener. toggle slides the list with a 250 ms
 * translate animation whose listener depends on the current state.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.ActionItem;
import unnamed.ActionListAdapter;
import unnamed.DisplayUtil;
import unnamed.ImageLoader;
import unnamed.MenuBarClickListener;
import unnamed.MenuCallback;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuShowAnimationListener;

/**
 * The slide menu at the left edge of a page: its handle slides the list of the page's menu
 * entries in and out.
 */
public final class BaseMenuBar extends LinearLayout
{
  private final BaseActivity activity;
  private final ListView listView;
  private final MenuCallback menuCallback;
  private boolean menuVisible;
  private boolean animating;

  public BaseMenuBar(BaseActivity activity, ArrayList<ActionItem> actions, String title, MenuCallback menuCallback)
  {
    super(activity);
    this.activity = activity;
    this.menuCallback = menuCallback;
    // Bottom gravity lines the handle up with the bottom of the bar.
    setGravity(Gravity.BOTTOM);
    this.listView = new ListView(activity);
    this.listView.setBackgroundColor(0xEE37474F);
    this.listView.setAdapter(new ActionListAdapter(this, activity, actions, title));
    // Hidden until shown, matching menuVisible's initial false.
    this.listView.setVisibility(GONE);
    // This width is what toggle reads back from the layout params as the slide distance.
    addView(this.listView, DisplayUtil.dipToPx(activity, 180), MATCH_PARENT);
    TextView handle = new TextView(activity);
    handle.setText(R.string.menu_handle);
    handle.setTextColor(Color.WHITE);
    handle.setBackgroundColor(0xCC37474F);
    handle.setGravity(Gravity.CENTER);
    int padding = DisplayUtil.dipToPx(activity, 8);
    handle.setPadding(padding, padding, padding, padding);
    handle.setOnClickListener(new MenuBarClickListener(this));
    addView(handle, WRAP_CONTENT, WRAP_CONTENT);
  }

  /** Slides the list in when it is hidden, out when it shows; a tap while it moves is ignored. */
  public void toggle()
  {
    // toggle never sets animating itself, so this guard only works once it has been set through
    // setAnimating.
    if (this.animating)
      return;
    // Width in pixels, e.g. 180 dp is 540 px at density 3, so the list slides between x = -540 and
    // 0.
    int width = this.listView.getLayoutParams().width;
    Animation animation;
    if (this.menuVisible)
    {
      animation = new TranslateAnimation(0, -width, 0, 0);
      animation.setAnimationListener(new MenuHideAnimationListener(this));
    }
    else
    {
      // Made visible before the slide-in so it can be drawn; the slide-out leaves it visible until
      // setMenuVisible(false) sets GONE.
      this.listView.setVisibility(VISIBLE);
      animation = new TranslateAnimation(-width, 0, 0, 0);
      animation.setAnimationListener(new MenuShowAnimationListener(this));
    }
    animation.setDuration(250);
    this.listView.startAnimation(animation);
  }

  public static MenuCallback getMenuCallback(BaseMenuBar bar)
  {
    return bar.menuCallback;
  }

  public static void setMenuVisible(BaseMenuBar bar, boolean visible)
  {
    bar.menuVisible = visible;
    // Visibility follows the flag, so a hidden list takes no room and gets no taps.
    bar.listView.setVisibility(visible ? VISIBLE : GONE);
  }

  public static void setAnimating(BaseMenuBar bar, boolean animating)
  {
    bar.animating = animating;
  }

  public static ImageLoader getImageLoader(BaseMenuBar bar)
  {
    return bar.activity.imageLoader;
  }
}
