/*
 * Shows the shop's goods in a PullRefreshListView, two goods per row. refresh fetches the home
 * JSON on a new thread, pairs the entries of its "Items" array and posts a new ShopHomeAdapter to
 * the main thread. The constructor runs refresh once, and a ShopHomeRefresher built on this view
 * is passed to the list.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.component.PullRefreshListView;
import unnamed.ActionHandler;
import unnamed.ApiClient;
import unnamed.PersonalCenterMenuItem;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeRefresher;
import unnamed.ShopItemPair;

/** The shop's home: its goods two a row; a cell opens its goods; the header loads them again. */
public final class WeShopShopHomeView extends FrameLayout
{
  private final BaseActivity activity;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final PullRefreshListView listView;

  public WeShopShopHomeView(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
    // The third argument is a callback that does nothing.
    this.listView = new PullRefreshListView(activity, new ShopHomeRefresher(this), () -> {});
    addView(this.listView, MATCH_PARENT, MATCH_PARENT);
    // The first load starts only once the list is in place, because refresh posts its adapter to
    // this list.
    refresh(this);
  }

  /** Loads the shop's goods and shows them in pairs. */
  public static void refresh(WeShopShopHomeView view)
  {
    new Thread(() -> {
      try
      {
        JSONObject home = ApiClient.shopHome(view.activity);
        JSONArray goods = home.optJSONArray("Items");
        ArrayList<ShopItemPair> rows = new ArrayList<ShopItemPair>();
        // Steps by two, and a missing "Items" array gives no rows; five goods give the rows (0,1),
        // (2,3) and (4), and the last row has no right item.
        for (int i = 0; goods != null && i < goods.length(); i += 2)
        {
          ShopItemPair pair = new ShopItemPair(view);
          pair.left = new PersonalCenterMenuItem(goods.optJSONObject(i));
          // right is set only when a second item exists, so an odd count leaves right as
          // ShopItemPair starts it.
          if (i + 1 < goods.length())
            pair.right = new PersonalCenterMenuItem(goods.optJSONObject(i + 1));
          rows.add(pair);
        }
        // The rows are built off the main thread, and only the adapter is set on it.
        view.handler.post(() -> view.listView.setAdapter(new ShopHomeAdapter(view, view.activity, rows)));
      }
      catch (Exception e)
      {
        // Any exception from the fetch or from parsing shows the network error, and the list keeps
        // its old adapter.
        view.handler.post(() -> ActionHandler.showError(view.activity, view.activity.getString(R.string.message_network_error), null));
      }
    }).start();
  }

  public static int getScreenWidth(WeShopShopHomeView view)
  {
    return view.activity.screenWidth;
  }
}
