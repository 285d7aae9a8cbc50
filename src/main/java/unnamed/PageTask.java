package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.Serializable;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.component.LayoutRelative;

/**
 * A page task: loads its page in the background with a loading dialog, then opens it in
 * BaseActivity under its extra (mode 0, or 1 for result 60234) or adds its view to the container
 * (mode < 0). A refused load shows the server's message, a failed one the network error.
 */
abstract class PageTask extends AsyncTask
{
  final Context context;
  final ActionItem item;
  private final int mode;
  private final InnerItem innerItem;
  private final LayoutRelative container;
  private final RelativeLayout.LayoutParams layoutParams;
  private final LoadingDialog dialog;

  PageTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.item = item;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.dialog = LoadingDialog.create(context);
    this.dialog.show();
  }

  /** The page, on the task's thread. */
  abstract Serializable load() throws Exception;

  abstract LoadResult status(Serializable page);

  /** The extra under which BaseActivity finds the page. */
  abstract String extra();

  /** The page's view, for the inline mode. */
  abstract View view(BaseActivity activity, Serializable page);

  @Override
  protected final Object doInBackground(Object[] params)
  {
    try
    {
      return load();
    }
    catch (Exception e)
    {
      ApiClient.log(getClass().getSimpleName(), String.valueOf(e));
      return null;
    }
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    this.dialog.dismiss();
    Serializable page = (Serializable)result;
    if (page == null)
      ActionHandler.showError((Activity)this.context, this.context.getString(R.string.message_network_error), null);
    else if (!status(page).success)
      ActionHandler.showError((Activity)this.context, status(page).message, status(page));
    else if (this.mode < 0)
    {
      View view = view((BaseActivity)this.context, page);
      view.setLayoutParams(this.layoutParams);
      this.container.addView(view);
    }
    else
    {
      Intent intent = new Intent(this.context, BaseActivity.class).putExtra(extra(), page).putExtra("ActionItem", this.item).putExtra("InnerItem", this.innerItem);
      if (!this.item.keepInHistory)
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
      if (this.mode == 0)
        this.context.startActivity(intent);
      else if (this.mode == 1)
        ((Activity)this.context).startActivityForResult(intent, 60234);
    }
  }
}
