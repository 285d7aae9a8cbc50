/*
 * Fetches a module page for an action item on a background thread while a loading dialog is shown.
 * Then, on the main thread, it does one of three things: it opens a new activity carrying the page
 * and the action's details, shows the page inline in a given container, or reports an error. The
 * dialog is created and shown in the constructor, so the task must be constructed on the main
 * thread. It is dismissed after every outcome in onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.component.LayoutRelative;
import cn.zhui.client2880658.view.ModulePageView;

public final class ActionTask extends AsyncTask
{
  private ActionItem actionItem;
  private Context context;
  private LoadingDialog dialog;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private Intent intent;
  private int mode;
  private ModulePage modulePage;
  private InnerItem innerItem;
  private String suffix;

  public ActionTask(Context context, ActionItem actionItem, String suffix, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.actionItem = actionItem;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.suffix = suffix;
    this.dialog = LoadingDialog.create(context);
    this.dialog.show();
  }

  private ModulePage fetchModulePage()
  {
    try
    {
      // The action parameter and the suffix are joined with no separator, so "id=3" plus "&p=2"
      // gives "id=3&p=2".
      this.modulePage = ApiClient.getModulePage(this.context, this.actionItem.pageId, this.actionItem.actionParam + this.suffix);
    }
    catch (Exception e)
    {
      // On failure the field stays null, which onPostExecute reports with a generic error string.
      e.printStackTrace();
    }
    return this.modulePage;
  }

  protected final Object doInBackground(Object[] params)
  {
    return fetchModulePage();
  }

  protected final void onPostExecute(Object result)
  {
    // Reads the field rather than the result argument; both hold the same page.
    if (this.modulePage != null)
    {
      if (this.modulePage.result.success)
      {
        // A negative mode shows the page inline instead of opening an activity
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("ModulePage", this.modulePage);
          this.intent.putExtra("ActionItem", this.actionItem);
          this.intent.putExtra("ZID", this.actionItem.zid);
          this.intent.putExtra("ActionID", this.actionItem.actionId);
          this.intent.putExtra("SourceID", this.actionItem.sourceId);
          this.intent.putExtra("ActionParam", this.actionItem.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // setFlags replaces any flags set before it.
          if (!this.actionItem.keepInHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // Any mode above 1 builds the intent but starts nothing. Mode 1 delivers the result to
          // the calling activity's onActivityResult with request code 60234, so the context must
          // then be an Activity.
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          // Inline display casts the context to BaseActivity, so this mode needs that activity as
          // the context, plus a non-null container and layout params.
          ModulePageView modulePageView = new ModulePageView(this.context);
          modulePageView.setLayoutParams(this.layoutParams);
          modulePageView.bind((BaseActivity)this.context, this.actionItem, this.modulePage);
          this.container.addView(modulePageView);
        }
      }
      else
      {
        ActionHandler.showError((Activity)this.context, this.modulePage.result.message, this.modulePage.result);
      }
    }
    else
    {
      ActionHandler.showError((Activity)this.context, this.context.getString(2131165199), null);
    }
    // Dismissed last, so the dialog stays up while the activity starts or the view is added.
    this.dialog.dismiss();
    super.onPostExecute(result);
  }
}
