/*
 * Sets up the HTML-mode activity's screen when run. It clears the title, takes the URL from
 * pageInfo and registers the layout and toolbar buttons with the activity. Depending on
 * pageInfo.showControls it then either wires those controls or hides them, and finally configures
 * the WebView and loads the URL. Each listener receives this task, so it can reach the activity
 * through owner.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2880658.HtmlModeActivity;
import cn.zhui.client2880658.JavascriptInterface;
import cn.zhui.client2880658.R;

final class HtmlModeInitTask implements Runnable
{
		final HtmlModeActivityOwner owner;
		
		HtmlModeInitTask(HtmlModeActivityOwner m) {
			owner=m;
		}
		public final void run()
		{
		owner.activity.title="";
		// url is copied here because loadUrl and the log call at the end both read this field.
		owner.activity.url=owner.activity.pageInfo.url;
		HtmlModeActivity.setHtmlModeLayout(owner.activity,(LinearLayout)owner.activity.findViewById(R.id.HtmlModeLayout));
		HtmlModeActivity.setReturnButton(owner.activity,(ImageView)owner.activity.findViewById(R.id.activity_htmlmode_return));
		HtmlModeActivity.setExitButton(owner.activity,(ImageView)owner.activity.findViewById(R.id.activity_htmlmode_exit));
		HtmlModeActivity.setRefreshButton(owner.activity,(ImageView)owner.activity.findViewById(R.id.activity_htmlmode_refresh));
		HtmlModeActivity.setBackButton(owner.activity,(ImageView)owner.activity.findViewById(R.id.activity_htmlmode_back));
		HtmlModeActivity.setLastButton(owner.activity,(ImageView)owner.activity.findViewById(R.id.activity_htmlmode_last));
		HtmlModeActivity.setFullButton(owner.activity,(ImageView)owner.activity.findViewById(R.id.activity_htmlmode_full));
		// The hidden control starts out GONE in both branches below.
		HtmlModeActivity.getHiddenControl(owner.activity).setVisibility(View.GONE);
		// With controls shown, exit, back, forward and refresh get click handlers, and the refresh
		// control and toolbar get drag touch handlers. Otherwise only exit is wired, and the
		// refresh control, toolbar and toolbar panel are hidden.
		if (owner.activity.pageInfo.showControls)
		{
			HtmlModeActivity.getExitControl(owner.activity).setOnClickListener(new HtmlModeExitClickListener(this));
			HtmlModeActivity.getBackControl(owner.activity).setOnClickListener(new HtmlModeBackClickListener(this));
			HtmlModeActivity.getForwardControl(owner.activity).setOnClickListener(new HtmlModeForwardClickListener(this));
			HtmlModeActivity.getRefreshControl(owner.activity).setOnClickListener(new HtmlModeRefreshClickListener(this));
			HtmlModeActivity.getRefreshControl(owner.activity).setOnTouchListener(new HtmlDragTouchListener(this));
			HtmlModeActivity.getToolbar(owner.activity).setOnTouchListener(new ToolbarDragTouchListener(this));
		}
		else
		{
			// Back still asks to close through the hidden exit control.
			HtmlModeActivity.getExitControl(owner.activity).setOnClickListener(new HtmlModeExitClickListener(this));
			HtmlModeActivity.getRefreshControl(owner.activity).setVisibility(View.GONE);
			HtmlModeActivity.getToolbar(owner.activity).setVisibility(View.GONE);
			HtmlModeActivity.getToolbarPanel(owner.activity).setVisibility(View.GONE);
		}

		// The WebView is looked up here, and every setting below is applied before loadUrl, so the
		// first page load uses them.
		owner.activity.webView=(WebView)owner.activity.findViewById(R.id.activity_htmlmode_webview);

		// JavaScript stays enabled so page scripts can call the JavascriptInterface added below.
		owner.activity.webView.getSettings().setJavaScriptEnabled(true);
		owner.activity.webView.getSettings().setSaveFormData(false);
		owner.activity.webView.getSettings().setSavePassword(false);
		owner.activity.webView.getSettings().setSupportZoom(false);
		owner.activity.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		owner.activity.webView.requestFocus(View.FOCUS_DOWN);

		// Database and DOM storage let pages keep data through the Web Storage APIs.
		owner.activity.webView.getSettings().setDatabaseEnabled(true);
		owner.activity.webView.getSettings().setDomStorageEnabled(true);
		owner.activity.webView.setWebChromeClient(new FileChooserChromeClient(this,new WebChromeClient()));
		owner.activity.webView.setOnTouchListener(new ControlsShowTouchListener(this));

		// Downloads started by the page are handed to HtmlModeDownloadListener rather than handled
		// by the WebView.
		owner.activity.webView.setDownloadListener(new HtmlModeDownloadListener(this));
		// With multiple windows off, links that target a new window load in this same WebView.
		owner.activity.webView.getSettings().setSupportMultipleWindows(false);
		owner.activity.webView.getSettings().setUseWideViewPort(true);
		owner.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		owner.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Exposes a JavascriptInterface bound to the activity to page scripts under a fixed global
		// name.
		owner.activity.webView.addJavascriptInterface(new JavascriptInterface(owner.activity), "zhuievent");
		owner.activity.webView.setWebViewClient(new HtmlModeWebViewClient(this));
		// Network images are blocked for this load; text and layout still load, and images stay
		// blocked while this setting remains true.
		owner.activity.webView.getSettings().setBlockNetworkImage(true);
		owner.activity.webView.loadUrl(owner.activity.url);
		ApiClient.log("ZhuiDebug",owner.activity.url);
		}
	}
