package unnamed;

/** Titles the screen after the page an embedded web view loaded, when it has a title. */
final class PageFinishedTask implements Runnable
{
  private final InnerWebViewClient client;

  PageFinishedTask(InnerWebViewClient client)
  {
    this.client = client;
  }

  @Override
  public void run()
  {
    if (!this.client.webView.OrgTitle.equals(""))
      this.client.webView.context.setTitle(this.client.webView.OrgTitle);
  }
}
