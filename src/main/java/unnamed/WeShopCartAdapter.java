/*
 * Lists the cart lines held in a JSONArray, building each row in code and reusing it afterwards.
 * getView creates a row only when none is passed in, keeps its views in a WeShopCartViewHolder set
 * as the row's tag, and then fills them from the line's GroupTitle, Price, Quantity, Subtotal and
 * Image, with the currency put in front of the subtotal.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.view.WeShopCartView;

/** The rows of the cart bar's list: a cart line each, its goods, price, count and subtotal. */
public final class WeShopCartAdapter extends BaseAdapter
{
  private final WeShopCartView view;
  private final BaseActivity activity;
  private final JSONArray lines;
  /**
   * Prefix for the subtotal text, so "￥" and a subtotal of 12.5 give "￥12.50".
   */
  private final String currency;

  /** lines: the cart's header rows (those with a GroupTitle) of the server's cart. */
  public WeShopCartAdapter(WeShopCartView view, BaseActivity activity, JSONArray lines, String currency)
  {
    this.view = view;
    this.activity = activity;
    this.lines = lines;
    this.currency = currency;
  }

  @Override
  public int getCount()
  {
    return this.lines.length();
  }

  @Override
  public Object getItem(int position)
  {
    return this.lines.optJSONObject(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View row, ViewGroup parent)
  {
    WeShopCartViewHolder holder;
    // A recycled row already carries its holder as its tag, so it is only filled again, not
    // rebuilt.
    if (row == null)
    {
      holder = new WeShopCartViewHolder(this.view);
      LinearLayout layout = new LinearLayout(this.activity);
      layout.setOrientation(LinearLayout.VERTICAL);
      // These are raw pixels, not dp.
      layout.setPadding(16, 8, 16, 8);
      holder.topBar = new LinearLayout(this.activity);
      // The icon is 48 by 48 pixels, the same size that the image URL and the loader ask for
      // below.
      holder.topBar.addView(holder.icon = new ImageView(this.activity), 48, 48);
      holder.topBar.addView(holder.title = new TextView(this.activity));
      layout.addView(holder.topBar);
      holder.bottomBar = new LinearLayout(this.activity);
      holder.bottomBar.addView(holder.price = new TextView(this.activity));
      holder.bottomBar.addView(holder.count = new TextView(this.activity));
      holder.bottomBar.addView(holder.total = new TextView(this.activity));
      layout.addView(holder.bottomBar);
      layout.setTag(holder);
      row = layout;
    }
    holder = (WeShopCartViewHolder)row.getTag();
    JSONObject line = this.lines.optJSONObject(position);
    holder.title.setText(line.optString("GroupTitle"));
    holder.price.setText(line.optString("Price"));
    // Quantity 3 gives "  × 3  "; a missing key gives 0.
    holder.count.setText("  × " + line.optInt("Quantity") + "  ");
    // optDouble gives NaN for a missing Subtotal, which prints as "NaN"; 12.5 prints as "12.50".
    holder.total.setText(this.currency + String.format("%.2f", line.optDouble("Subtotal")));
    this.activity.imageLoader.loadImage(this.activity, PageLoader.getImageUrl(this.activity, line.optString("Image"), 48, 48), holder.icon, 48, 48, null, 0);
    return row;
  }
}
