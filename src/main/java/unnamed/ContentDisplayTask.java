package unnamed;

import cn.zhui.client2880658.view.ContentShowView;

/** A loaded content page, on the UI thread: into the history, the page, the title, share and menu. */
final class ContentDisplayTask
  implements Runnable
{
  private ContentLoadTask task;

  ContentDisplayTask(ContentLoadTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    ContentShowView view = this.task.view;
    ContentInfo info = view.contentshowInfo;
    if (view.historyback.isEmpty() || view.historyback.peek() != view.ai)
    {
      view.historyback.push(view.ai);
      view.historyforward.clear();
    }
    view.webcontent.append(info.content);
    view.OrgURL = info.url;
    view.webUrl = info.url.equals("") ? null : info.url;
    view.context.showContent(info);
    view.shareButton.setOnClickListener(new ShareClickListener(view, view.ai, info));
    view.reloadMenu(!view.OrgURL.equals(""));
    view.mHandler.post(new ContentLoadDataRunnable(view));
  }
}
