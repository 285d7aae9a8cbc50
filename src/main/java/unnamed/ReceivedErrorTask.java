package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.R;

/** Tells that a page of an embedded web view could not load, and why. */
final class ReceivedErrorTask implements Runnable
{
  private final InnerWebViewClient client;
  private final String description;

  ReceivedErrorTask(InnerWebViewClient client, String description)
  {
    this.client = client;
    this.description = description;
  }

  @Override
  public void run()
  {
    Toast.makeText(this.client.webView.context, this.client.webView.context.getString(R.string.web_load_error) + ": " + this.description, Toast.LENGTH_LONG).show();
  }
}
