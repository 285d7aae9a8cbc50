package cn.zhui.client2880658;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/** The option menu: home, settings, update check, the info pages and logout. */
public final class OptionListActivity extends Activity
{
  public ListView listView;
  // Set when the settings row is left out, so that each later row keeps the icon of its actionType.
  public boolean shiftMenuIcons;
  public final Handler handler = new Handler(Looper.getMainLooper());
  // Opened from the user centre, which is told so with the logout result.
  public boolean fromUserInfo;
  private Dialog progressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
    this.progressDialog = LoadingDialog.create(this);
    setContentView(new OptionListLayout(this, this));
  }

  /** The rows, actionType 1..7; without a check service to set, the settings row (2) is left out. */
  public static void setupList(OptionListActivity activity)
  {
    String pushMode = activity.getString(R.string.push_mode);
    activity.shiftMenuIcons = !pushMode.equals("http") && !pushMode.equals("socket");
    String[] labels = activity.getResources().getStringArray(R.array.option_labels);
    ArrayList<OptionItem> items = new ArrayList<OptionItem>();
    for (int type = 1; type <= labels.length; type++)
      if (type != 2 || !activity.shiftMenuIcons)
        items.add(new OptionItem(activity, labels[type - 1], type));
    activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
  }

  public static Dialog getProgressDialog(OptionListActivity activity)
  {
    return activity.progressDialog;
  }
}
