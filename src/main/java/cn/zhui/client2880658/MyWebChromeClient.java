package cn.zhui.client2880658;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** The app's chrome client: the progress of a page goes on to the client it wraps, if any. */
public class MyWebChromeClient extends WebChromeClient
{
  private final WebChromeClient client;

  public MyWebChromeClient(WebChromeClient client)
  {
    this.client = client;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress)
  {
    if (this.client != null)
      this.client.onProgressChanged(view, newProgress);
  }

  /** The page asks for a file of acceptType; the subclasses pick one and hand it to uploadMsg. */
  public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture)
  {
  }

  public void openFileChooser(ValueCallback uploadMsg, String acceptType)
  {
  }

  public void openFileChooser(ValueCallback uploadMsg)
  {
  }
}
