/*
 * Shows the cart's grouped lines in a list above a summary bar that holds the shared checkout
 * button. One cart request on a background thread fills both. The result, or any failure, is
 * posted to the main thread, where the adapter and the summary text are set.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.ActionHandler;
import unnamed.ApiClient;
import unnamed.WeShopCartAdapter;

/** The cart at a glance: a row per line and the way to the order; the full cart edits them. */
public final class WeShopCartView extends LinearLayout
{
  private final BaseActivity activity;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final ListView listView;
  private final TextView summary;

  public WeShopCartView(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
    setOrientation(VERTICAL);
    this.listView = new ListView(activity);
    // Height 0 with weight 1 gives the list all the height the bottom bar leaves.
    addView(this.listView, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
    LinearLayout bottom = new LinearLayout(activity);
    this.summary = new TextView(activity);
    bottom.addView(this.summary, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
    bottom.addView(WeShopOrderCartView.checkoutButton(activity));
    addView(bottom, MATCH_PARENT, WRAP_CONTENT);
    new Thread(() -> {
      try
      {
        JSONObject cart = ApiClient.cart(activity, "");
        JSONArray lines = new JSONArray();
        // Keeps only the entries that carry a GroupTitle key; a cart with no Items array leaves
        // lines empty.
        for (int i = 0; cart.optJSONArray("Items") != null && i < cart.optJSONArray("Items").length(); i++)
          if (cart.optJSONArray("Items").optJSONObject(i).has("GroupTitle"))
            lines.put(cart.optJSONArray("Items").optJSONObject(i));
        this.handler.post(() -> {
          this.listView.setAdapter(new WeShopCartAdapter(this, activity, lines, cart.optString("Currency")));
          // The total is shown to two decimals after the currency; for example, a Total of 12.5
          // shows as the currency followed by 12.50.
          this.summary.setText(activity.getString(R.string.cart_summary, cart.optInt("Count"), cart.optString("Currency") + String.format("%.2f", cart.optDouble("Total"))));
        });
      }
      catch (Exception e)
      {
        // Any exception in the fetch or the parsing lands here and shows the network error.
        this.handler.post(() -> ActionHandler.showError(activity, activity.getString(R.string.message_network_error), null));
      }
    }).start();
  }
}
