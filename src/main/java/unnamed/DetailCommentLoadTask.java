package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.view.WeShopDetailPageView;

/** Loads the first comments of the goods shown on its page. */
public final class DetailCommentLoadTask extends AsyncTask
{
  private final BaseActivity activity;
  // The page it loads for; the page sets it when it takes the task.
  public WeShopDetailPageView page;

  public DetailCommentLoadTask(BaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    try
    {
      return ApiClient.fetchComments(this.activity, WeShopDetailPageView.getModulePage(this.page).commentAction.url, 1, 5);
    }
    catch (Exception e)
    {
      ApiClient.log("DetailCommentLoadTask", String.valueOf(e));
      return null;
    }
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    if (result != null && ((CommentListResult)result).status.success)
      WeShopDetailPageView.showComments(this.page, ((CommentListResult)result).comments);
  }
}
