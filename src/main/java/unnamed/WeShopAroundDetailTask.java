/*
 * Fetches one nearby shop's detail off the main thread and then shows it, either by opening a
 * BaseActivity or by adding a detail view into a given container. The constructor shows a loading
 * dialog at once. doInBackground calls loadShopDetail, which builds the request URL from shopLocId
 * and wraps the reply in an AroundShopResult kept in shopDetail. onPostExecute picks the display
 * path by mode, reports errors, and dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.component.LayoutRelative;
import cn.zhui.client2880658.view.WeShopAroundDetailView;

public final class WeShopAroundDetailTask extends AsyncTask
{
  private ActionItem actionItem;
  private Context context;
  private LayoutRelative container;
  private Intent intent;
  private InnerItem innerItem;
  private RelativeLayout.LayoutParams layoutParams;
  /**
   * Mode 0 starts the activity and mode 1 starts it for a result, while a negative mode embeds the
   * view; other positive values build the intent but start nothing.
   */
  private int mode;
  private LoadingDialog progressDialog;
  private int shopLocId;
  private AroundShopResult shopDetail;

  public WeShopAroundDetailTask(Context context, ActionItem actionItem, int mode, int shopLocId, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.actionItem = actionItem;
    this.context = context;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.shopLocId = shopLocId;
    // The dialog is shown here rather than in onPreExecute, so it appears as soon as the task
    // object is built; onPostExecute dismisses it.
    this.progressDialog = LoadingDialog.create(context);
    this.progressDialog.show();
  }

  private AroundShopResult loadShopDetail()
  {
    try
    {
      // Without network no request is sent and shopDetail stays null, so onPostExecute also shows
      // its own fixed error after this one. The message is posted with runOnUiThread because this
      // method runs on the background thread.
      if (DisplayUtil.isNetworkAvailable(this.context))
      {
        // For shopLocId 42 the URL is the base URL, then /weshop/shoploc/wslocdetails., the page
        // extension and ?locId=42, with the common parameters appended directly after the id.
        String url = ServerConfig.getBaseUrl(this.context, "") + "/weshop/shoploc/wslocdetails." + ServerConfig.pageExtension + "?locId=" + this.shopLocId + ServerConfig.getCommonParams(this.context);
        this.shopDetail = new AroundShopResult(HttpClient.request(this.context, url, 0, true, false));
      }
      else
      {
        ((Activity)this.context).runOnUiThread(() -> ActionHandler.showError((Activity)this.context, this.context.getString(2131165639), null));
      }
    }
    catch (Exception e)
    {
      // On any failure the dialog is dismissed here and the method returns whatever shopDetail
      // holds, which is null if the request or the result constructor threw.
      e.printStackTrace();
      this.progressDialog.dismiss();
    }
    return this.shopDetail;
  }

  protected final Object doInBackground(Object[] params)
  {
    return loadShopDetail();
  }

  protected final void onPostExecute(Object result)
  {
    AroundShopResult shopResult = (AroundShopResult)result;
    if ((shopResult != null) && (shopResult.detail != null))
    {
      // a negative mode shows the detail inside the container instead of a new screen
      if (this.mode >= 0)
      {
        ApiClient.log("ZhuiDebug", "ActionHandle  shopDetail...." + this.actionItem.type);
        ApiClient.log("ZhuiDebug", "ActionHandle  shopDetail...." + shopResult);
        // Each extra is stored under a fixed key, so renaming a key changes what the opened screen
        // receives; the ActionItem's fields are sent one by one as well as the whole item.
        this.intent = new Intent(this.context, BaseActivity.class);
        this.intent.putExtra("AroundShopDetail", shopResult.detail);
        this.intent.putExtra("ActionItem", this.actionItem);
        this.intent.putExtra("ZID", this.actionItem.zid);
        this.intent.putExtra("ActionID", this.actionItem.actionId);
        this.intent.putExtra("SourceID", this.actionItem.sourceId);
        this.intent.putExtra("ActionParam", this.actionItem.actionParam);
        this.intent.putExtra("InnerItem", this.innerItem);
        // The opened screen is not kept in the back stack.
        if (!this.actionItem.keepInHistory)
          this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Mode 1 asks for a result with request code 60234, the same code the address screens in
        // this package use.
        if (this.mode == 0)
          this.context.startActivity(this.intent);
        else if (this.mode == 1)
          ((Activity)this.context).startActivityForResult(this.intent, 60234);
      }
      else
      {
        // The embedded view takes the layoutParams given to the constructor, and the cast requires
        // the context to be a BaseActivity.
        WeShopAroundDetailView detailView = new WeShopAroundDetailView(this.context);
        detailView.setLayoutParams(this.layoutParams);
        detailView.setShopDetail((BaseActivity)this.context, shopResult.detail);
        this.container.addView(detailView);
      }
    }
    else
    {
      // A missing detail shows the server's message; no answer at all a fixed one.
      ActionHandler.showError((Activity)this.context, shopResult != null ? shopResult.status.message : this.context.getString(2131165199), null);
    }
    // Dismissed on both the display path and the error path, after the result has been handled.
    this.progressDialog.dismiss();
    super.onPostExecute(shopResult);
  }
}
