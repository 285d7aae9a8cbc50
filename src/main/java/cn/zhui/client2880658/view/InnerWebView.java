package cn.zhui.client2880658.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.Stack;

import unnamed.DownloadHandler;
import unnamed.HistoryItem;
import unnamed.InnerChromeClient;
import unnamed.InnerWebViewClient;

/**
 * A web page inside a screen: app links go through the app, downloads ask first, alerts show as
 * dialogs, and a file the page asks for is picked for it (request 1).
 */
public final class InnerWebView extends WebView
{
  public final Activity context;
  public final Handler mHandler = new Handler(Looper.getMainLooper());
  public final Stack<HistoryItem> historyback = new Stack<HistoryItem>();
  public ValueCallback mUploadMessage;
  public String OrgTitle = "";

  public InnerWebView(Activity context)
  {
    super(context);
    this.context = context;
    getSettings().setJavaScriptEnabled(true);
    setWebViewClient(new InnerWebViewClient(this));
    setWebChromeClient(new InnerChromeClient(this, null));
    setDownloadListener(new DownloadHandler(this));
  }

  /** Hands the file picked for the page (request 1) to it, or nothing when none was picked. */
  public void onFilePicked(int requestCode, int resultCode, android.content.Intent data)
  {
    if (requestCode != 1 || this.mUploadMessage == null)
      return;
    this.mUploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
    this.mUploadMessage = null;
  }
}
