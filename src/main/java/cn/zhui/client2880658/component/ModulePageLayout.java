/*
 * Rebuilds itself on each render call: the old flip timer is cancelled, old views are removed, and
 * an optional banner plus a ListView of the page's items are added. Banner pages are driven by
 * PageFlipHandler, fed either by a Timer running AutoFlipTask every three seconds or by a single
 * message when there is only one page. Each touch first records whether it began inside the
 * banner, then goes to a ModulePageTouchListener. Static accessors expose the activity, colours,
 * placeholder bitmaps, flip index and touch-blocked flag to other classes.
 */
package cn.zhui.client2880658.component;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.Timer;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.AutoFlipTask;
import unnamed.FlipViews;
import unnamed.ImageLoader;
import unnamed.ModuleConfig;
import unnamed.ModulePage;
import unnamed.ModulePageAdapter;
import unnamed.ModulePageTouchListener;
import unnamed.PageFlipHandler;
import unnamed.TouchCallback;

/** Draws a native module page: the auto-flip banner, if the page has one, above its rows. */
public final class ModulePageLayout extends LinearLayout
{
  /**
   * Milliseconds between automatic flips.
   */
  private static final long FLIP_PERIOD = 3000L;
  /**
   * Replaced on each render that has flip items; a render without them leaves the previous handler
   * here.
   */
  public Handler flipHandler;
  private BaseActivity activity;
  private final Colors colors = new Colors();
  private final Bitmap defaultImage;
  private final Bitmap defaultAvatar;
  private FlipViews flipViews;
  /**
   * Banner position; reset to 0 on each render with flip items and otherwise moved only through
   * the static setters.
   */
  private int flipIndex;
  private boolean touchBlocked;
  private Timer timer;
  private TouchCallback touchCallback;

  public ModulePageLayout(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    // Decoded once per layout and handed out as placeholders through the static getters.
    this.defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
    this.defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar);
  }

  public void render(ModulePage page, BaseActivity activity)
  {
    this.activity = activity;
    // Cancels the previous page's timer first, so re-rendering does not leave an old timer running
    // beside a new one.
    stopFlip();
    removeAllViews();
    this.touchCallback = new ModulePageTouchListener(this, activity);
    // One config, holding the page style and a fade-in animation, is shared by the banner's
    // adapter and the list's adapter.
    ModuleConfig config = new ModuleConfig(page.style, AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
    int pages = page.flipItems.size();
    if (pages > 0)
    {
      this.flipIndex = 0;
      this.flipViews = new FlipViews(activity);
      addView(this.flipViews.autoFlip, MATCH_PARENT, WRAP_CONTENT);
      // The banner gets its own adapter over flipItems, separate from the list's adapter over
      // items.
      this.flipHandler = new PageFlipHandler(this, pages, this.flipViews, config, new ModulePageAdapter(this, activity, page.flipItems, config), null);
      // A single page is shown once; only several pages flip on the timer.
      if (pages > 1)
      {
        this.timer = new Timer();
        // A delay of 0 runs the first task at once, then every FLIP_PERIOD; Timer runs its tasks
        // on its own background thread.
        this.timer.schedule(new AutoFlipTask(this), 0L, FLIP_PERIOD);
      }
      else
      {
        // With a single page, one message to the handler replaces the timer.
        this.flipHandler.sendEmptyMessage(1);
      }
    }
    ListView list = new ListView(activity);
    list.setAdapter(new ModulePageAdapter(this, activity, page.items, config));
    // Height 0 with weight 1 gives the list all the height left below the banner.
    addView(list, new LayoutParams(MATCH_PARENT, 0, 1.0F));
  }

  private void stopFlip()
  {
    // Timer.cancel stops future runs; clearing flipViews also stops dispatchTouchEvent from
    // blocking touches on a banner that is gone.
    if (this.timer != null)
      this.timer.cancel();
    this.timer = null;
    this.flipViews = null;
  }

  @Override
  protected void onDetachedFromWindow()
  {
    // Without this the timer would keep running AutoFlipTask after the view leaves the window.
    stopFlip();
    super.onDetachedFromWindow();
  }

  /** A touch that starts on the banner must not move the page under it. */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    // Only a down event decides; the flag then holds for the rest of that gesture.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      Rect banner = new Rect();
      // Raw touch coordinates are tested against the banner's global visible rectangle; no banner,
      // or a banner not visible, gives false.
      this.touchBlocked = this.flipViews != null && this.flipViews.autoFlip.getGlobalVisibleRect(banner) && banner.contains((int)event.getRawX(), (int)event.getRawY());
    }
    if (this.touchCallback != null)
      this.touchCallback.onTouch(event);
    return super.dispatchTouchEvent(event);
  }

  public static BaseActivity getActivity(ModulePageLayout layout)
  {
    return layout.activity;
  }

  public static Colors getColors(ModulePageLayout layout)
  {
    return layout.colors;
  }

  public static Bitmap getDefaultImage(ModulePageLayout layout)
  {
    return layout.defaultImage;
  }

  public static Bitmap getDefaultAvatar(ModulePageLayout layout)
  {
    return layout.defaultAvatar;
  }

  public static ImageLoader getImageLoader(ModulePageLayout layout)
  {
    return layout.activity.imageLoader;
  }

  public static int getPageWidth(ModulePageLayout layout)
  {
    return layout.activity.screenWidth;
  }

  /** Style 8 stripes rows dark, so its text is white. */
  public static int getTextColor(ModulePageLayout layout, View row, int style)
  {
    // The layout and row arguments do not affect the result; any style but 8 gives black.
    return style == 8 ? Color.WHITE : Color.BLACK;
  }

  public static int getFlipIndex(ModulePageLayout layout)
  {
    return layout.flipIndex;
  }

  public static void setFlipIndex(ModulePageLayout layout, int index)
  {
    layout.flipIndex = index;
  }

  public static void nextFlipIndex(ModulePageLayout layout)
  {
    // Increments with no bound check against the page count.
    layout.flipIndex++;
  }

  public static boolean isTouchBlocked(ModulePageLayout layout)
  {
    return layout.touchBlocked;
  }

  /** Row stripes: the alternate pair for style 8, the plain pair for style 9. */
  public static final class Colors
  {
    public final int altEvenColor = 0xFF37474F;
    public final int altOddColor = 0xFF455A64;
    public final int evenColor = Color.WHITE;
    public final int oddColor = 0xFFF1F1F1;
  }
}
