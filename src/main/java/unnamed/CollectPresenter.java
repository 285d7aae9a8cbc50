/*
 * Runs off the UI thread and sends the page's un-collect request, the altItem's actionParam. Only
 * on success does it post a CollectStatusRunnable with the result to the page's handler; any
 * failure is only logged.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopDetailPageView;

/** Un-collects the goods off the UI thread; the page shows the result. */
public final class CollectPresenter
  implements Runnable
{
  final WeShopDetailPageView view;

  public CollectPresenter(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      CollectResult result = PageLoader.load(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getModulePage(this.view).collectInfo.altItem.actionParam);
      if (result.status.success)
        WeShopDetailPageView.getHandler(this.view).post(new CollectStatusRunnable(this, result));
    }
    catch (Exception e)
    {
      ApiClient.log("CollectPresenter", String.valueOf(e));
    }
  }
}
