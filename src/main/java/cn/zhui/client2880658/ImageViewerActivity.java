/*
 * Loads the image named by the "SourceID" extra into a WebView at the screen's pixel width. A
 * partly transparent panel sits at the bottom, holding an action list and a close button. The web
 * and chrome clients, and the click and touch listeners, are built with this activity and reach
 * its state through the static getters and the public controls field.
 */
package cn.zhui.client2880658;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CloseClickListener;
import unnamed.ImageListAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerClickListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;
import unnamed.PageLoader;

/** The image named by the extra "SourceID" at full width, with its load progress and a panel of actions. */
public final class ImageViewerActivity extends Activity
{
  /**
   * Wraps the action panel; the listeners call show or toggle on it.
   */
  public Controls controls;
  private String source;
  private WebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Must come before setContentView, which Android requires for window features; it allows the
    // title-bar progress indicator.
    requestWindowFeature(Window.FEATURE_PROGRESS);
    this.source = getIntent().getStringExtra("SourceID");
    FrameLayout content = new FrameLayout(this);
    this.webView = new WebView(this);
    this.webView.setWebViewClient(new ImageViewerWebClient(this));
    this.webView.setWebChromeClient(new ImageViewerChromeClient(this));
    this.webView.setOnClickListener(new ImageViewerClickListener(this));
    this.webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
    content.addView(this.webView, MATCH_PARENT, MATCH_PARENT);
    LinearLayout panel = new LinearLayout(this);
    panel.setOrientation(LinearLayout.VERTICAL);
    panel.setBackgroundColor(0xCC37474F);
    panel.setOnTouchListener(new ImageViewerTouchListener(this));
    ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    // Only the type is set on each action, 100 and 105, for the adapter to render.
    for (int type : new int[] { 100, 105 })
    {
      ActionItem action = new ActionItem();
      action.type = type;
      actions.add(action);
    }
    ListView list = new ListView(this);
    list.setAdapter(new ImageListAdapter(this, this, actions));
    panel.addView(list, MATCH_PARENT, WRAP_CONTENT);
    Button close = new Button(this);
    close.setText(R.string.str_close);
    close.setOnClickListener(new CloseClickListener(this));
    panel.addView(close, MATCH_PARENT, WRAP_CONTENT);
    // Added after the web view, so the panel draws over the image and stays pinned to the bottom
    // edge.
    content.addView(panel, new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM));
    this.controls = new Controls(panel);
    setContentView(content);
    // The height passed is 0; only the screen's pixel width is given.
    this.webView.loadUrl(PageLoader.getImageUrl(this, this.source, getResources().getDisplayMetrics().widthPixels, 0));
  }

  public static String getImageSource(ImageViewerActivity activity)
  {
    return activity.source;
  }

  public static WebView getWebView(ImageViewerActivity activity)
  {
    return activity.webView;
  }

  /** The panel of actions over the image: a tap on the image shows or hides it, a touch on it keeps it. */
  public static final class Controls
  {
    private final View panel;

    Controls(View panel)
    {
      this.panel = panel;
    }

    public void show()
    {
      this.panel.setVisibility(View.VISIBLE);
    }

    public void toggle()
    {
      // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE; VISIBLE becomes GONE.
      this.panel.setVisibility(this.panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
  }
}
