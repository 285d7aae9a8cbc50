/*
 * Handles the pay result message for WeShopPayActivity. A message whose what is 1 carries the
 * result string in obj. The handler calls onPayResult, checks the signature against the pay
 * config's checkKey, then reads the resultStatus value to choose between success and an error
 * alert. Other message kinds go only to the superclass.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.WeShopPayActivity;

public final class WeShopPayResultHandler extends Handler
{
  private WeShopPayActivity activity;

  public WeShopPayResultHandler(WeShopPayActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    try
    {
      String result = (String)message.obj;
      switch (message.what)
      {
      case 1:
        this.activity.onPayResult();
        try
        {
          int index = result.indexOf("resultStatus=");
          // For a result containing resultStatus={123} followed by other fields, the status runs
          // from just after the equals sign up to and including the first closing brace after it,
          // giving {123}.
          int start = "resultStatus=".length() + index;
          // status is the text in braces after "resultStatus=", braces included
          String status = result.substring(start, result.indexOf("}", start) + 1);
          // A checkSign result of 1 shows an alert and stops before the status is examined.
          if (new PayResultParser(result).checkSign(WeShopPayActivity.getPayConfig(this.activity).checkKey) == 1)
          {
            ApiClient.showAlert(this.activity, this.activity.getString(2131165224), this.activity.getResources().getString(2131165416), android.R.drawable.ic_dialog_alert);
            break;
          }
          if (status.equals("{9000}"))
          {
            // Passes 60235 back when the activity was started with that request code, and 1
            // otherwise.
            if (WeShopPayActivity.getRequestCode(this.activity) != 60235)
              this.activity.setResult(1);
            else
              this.activity.setResult(60235);
            this.activity.finish();
            Intent intent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 200003;
            intent.putExtra("buyok", true);
            intent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
            intent.putExtra("ActionItem", actionItem);
            this.activity.startActivityForResult(intent, 60234);
            break;
          }
          // Other statuses load the string named alpay_error_ plus the status without braces, for
          // example alpay_error_123; if no such string exists, getString throws and the catch
          // shows the raw result instead.
          ApiClient.showAlert(this.activity, this.activity.getString(2131165224), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + status.substring(1, status.length() - 1), "string", this.activity.getPackageName())), 2130837752);
          break;
        }
        catch (Exception e)
        {
          e.printStackTrace();
          // Also reached when no closing brace follows resultStatus=, because substring then gets
          // an end before its start.
          ApiClient.showAlert(this.activity, this.activity.getString(2131165224), result, 2130837752);
          break;
        }
      default:
        break;
      }
      super.handleMessage(message);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
