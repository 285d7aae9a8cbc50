/*
 * Lays out a user's home page as list rows: position 0 is a header built from the page's own
 * fields, and every later position is one menu or order item. Both row kinds are built in code on
 * first use and cached on the view through a holder tag, then filled again on each bind. The two
 * view types keep recycled header and item layouts apart, so the tag casts in getView and header
 * always meet the holder they expect. Image loading goes through the activity's image loader, so
 * the activity must be a BaseActivity.
 */
package unnamed;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.component.LayoutImageView;
import cn.zhui.client2880658.component.RoundImageView;
import cn.zhui.client2880658.view.WeShopPersonalCenterView;

/** The rows of a user's home page: its header, then its menu rows, then its order rows. */
public final class WeShopPersonalCenterAdapter extends BaseAdapter
{
  /**
   * The activity is the context for every view built here and for each dip conversion, and image()
   * casts it to BaseActivity for its imageLoader.
   */
  final Activity activity;
  final WeShopPersonalCenterView centerView;
  /**
   * Read on every call, so it and its menus and orders lists must be non-null; only setPage
   * replaces it.
   */
  private HomePageResult page;

  public WeShopPersonalCenterAdapter(Activity activity, WeShopPersonalCenterView centerView, HomePageResult page)
  {
    this.activity = activity;
    this.centerView = centerView;
    this.page = page;
  }

  /** Shows the page as loaded anew. */
  public void setPage(HomePageResult page)
  {
    this.page = page;
    // Makes the list ask again for the count and every row, so the header and items show the new
    // page.
    notifyDataSetChanged();
  }

  @Override
  public int getCount()
  {
    // One header row plus all menu rows plus all order rows; for example 3 menus and 2 orders give
    // 6 rows.
    return 1 + this.page.menus.size() + this.page.orders.size();
  }

  @Override
  public Object getItem(int position)
  {
    if (position == 0)
      return this.page;
    // Menu rows take positions 1 to menus.size(), and order rows follow them; with 3 menus,
    // position 3 is menus.get(2) and position 4 is orders.get(0).
    return position <= this.page.menus.size() ? this.page.menus.get(position - 1) : this.page.orders.get(position - 1 - this.page.menus.size());
  }

  @Override
  public long getItemId(int position)
  {
    // Ids are positions, not tied to items, so the same item gets another id once a new page
    // shifts the rows.
    return position;
  }

  @Override
  public int getViewTypeCount()
  {
    // Two types, header and item, so the list keeps separate recycle pools for them.
    return 2;
  }

  @Override
  public int getItemViewType(int position)
  {
    // Only position 0 is type 0, which is why header() can cast any recycled view's tag to the
    // header holder.
    return position == 0 ? 0 : 1;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent)
  {
    // The header has its own layout and holder; getItem's cast below would fail on position 0.
    if (position == 0)
      return header(view);
    WeShopPersonalCenterOrderHolder holder;
    // A new row is built only when the list offers no recycled one; after that the holder carries
    // all the child views.
    if (view == null)
    {
      holder = new WeShopPersonalCenterOrderHolder(this.centerView);
      int padding = DisplayUtil.dipToPx(this.activity, 12);
      holder.contentLayout = new LinearLayout(this.activity);
      holder.contentLayout.setPadding(padding, padding, padding, padding);
      holder.iconView = new ImageView(this.activity);
      // A 32 dp square icon, the same size asked for from the server at the image() call below.
      holder.contentLayout.addView(holder.iconView, DisplayUtil.dipToPx(this.activity, 32), DisplayUtil.dipToPx(this.activity, 32));
      holder.titleLayout = new LinearLayout(this.activity);
      holder.titleLayout.setOrientation(LinearLayout.VERTICAL);
      holder.titleText = new TextView(this.activity);
      holder.titleText.setTextSize(16);
      holder.subtitleText = new TextView(this.activity);
      holder.hintText = new TextView(this.activity);
      holder.hintText.setTextColor(Color.GRAY);
      holder.titleLayout.addView(holder.titleText);
      holder.titleLayout.addView(holder.subtitleText);
      holder.titleLayout.addView(holder.hintText);
      // Width 0 with weight 1 lets the title column take all width the icon, count and arrow leave
      // over.
      holder.contentLayout.addView(holder.titleLayout, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
      holder.countText = new TextView(this.activity);
      holder.contentLayout.addView(holder.countText);
      holder.arrowView = new ImageView(this.activity);
      holder.contentLayout.addView(holder.arrowView);
      view = holder.contentLayout;
      // Storing the holder lets a recycled row skip the build and the child lookups.
      view.setTag(holder);
    }
    else
    {
      holder = (WeShopPersonalCenterOrderHolder)view.getTag();
    }
    // The cast holds only if the menu and order lists both hold PersonalCenterMenuItem objects.
    PersonalCenterMenuItem item = (PersonalCenterMenuItem)getItem(position);
    holder.titleText.setText(item.title);
    holder.subtitleText.setText(item.price.getDisplayText());
    // An empty price text hides the subtitle so it takes no space; it is reset on every bind
    // because the row may be recycled from an item that had one.
    holder.subtitleText.setVisibility(item.price.getDisplayText().equals("") ? View.GONE : View.VISIBLE);
    holder.hintText.setText(item.action.title);
    // Visibility is set on each bind for the same reason: a recycled row may still show the last
    // item's icon.
    holder.iconView.setVisibility(item.imageUrls.isEmpty() ? View.GONE : View.VISIBLE);
    if (!item.imageUrls.isEmpty())
      image((String)item.imageUrls.get(0), holder.iconView, 32);
    // The same boundary as getItem: positions up to menus.size() are menu rows and get the menu
    // listener, later ones the order listener.
    if (position <= this.page.menus.size())
      view.setOnClickListener(new WeShopPersonalCenterMenuClickListener(this, item));
    else
      view.setOnClickListener(new WeShopPersonalCenterOrderClickListener(this, item));
    return view;
  }

  /**
   * Builds the header once and fills it from the page on every call; view is either null or a
   * recycled header, as the view types ensure.
   */
  private View header(View view)
  {
    WeShopPersonalCenterHeaderHolder holder;
    if (view == null)
    {
      holder = new WeShopPersonalCenterHeaderHolder(this.centerView);
      int padding = DisplayUtil.dipToPx(this.activity, 12);
      holder.layout = new LinearLayout(this.activity);
      holder.layout.setOrientation(LinearLayout.VERTICAL);
      holder.layout.setPadding(padding, padding, padding, padding);
      LinearLayout top = new LinearLayout(this.activity);
      holder.avatarView = new RoundImageView(this.activity);
      // A 64 dp square avatar, matching the 64 passed to image() below.
      top.addView(holder.avatarView, DisplayUtil.dipToPx(this.activity, 64), DisplayUtil.dipToPx(this.activity, 64));
      LinearLayout names = new LinearLayout(this.activity);
      names.setOrientation(LinearLayout.VERTICAL);
      // Left padding only, to part the name column from the avatar.
      names.setPadding(padding, 0, 0, 0);
      holder.nameText = new TextView(this.activity);
      holder.nameText.setTextSize(18);
      holder.levelText = new TextView(this.activity);
      holder.badgeView = new ImageView(this.activity);
      holder.vipIconView = new LayoutImageView(this.activity);
      names.addView(holder.nameText);
      names.addView(holder.levelText);
      names.addView(holder.badgeView, DisplayUtil.dipToPx(this.activity, 24), DisplayUtil.dipToPx(this.activity, 24));
      names.addView(holder.vipIconView);
      top.addView(names);
      holder.layout.addView(top);
      holder.phoneText = new TextView(this.activity);
      holder.addressText = new TextView(this.activity);
      holder.layout.addView(holder.phoneText);
      holder.layout.addView(holder.addressText);
      holder.divider = new View(this.activity);
      holder.divider.setBackgroundColor(Color.LTGRAY);
      // The divider spans the full width and is 1 pixel high, since addView takes pixel sizes.
      holder.layout.addView(holder.divider, MATCH_PARENT, 1);
      view = holder.layout;
      view.setTag(holder);
    }
    else
    {
      holder = (WeShopPersonalCenterHeaderHolder)view.getTag();
    }
    holder.nameText.setText(this.page.name);
    holder.levelText.setText(this.page.level);
    holder.phoneText.setText(this.page.phone);
    holder.addressText.setText(this.page.address);
    image(this.page.avatar, holder.avatarView, 64);
    // An empty badge hides its view; badge must be non-null, as equals is called on it.
    holder.badgeView.setVisibility(this.page.badge.equals("") ? View.GONE : View.VISIBLE);
    if (!this.page.badge.equals(""))
      image(this.page.badge, holder.badgeView, 24);
    // The VIP icons are set on each bind whether or not the list is empty.
    holder.vipIconView.setImageResource(this.activity, this.page.vipIcons);
    return view;
  }

  /**
   * Converts dip to pixels once and uses that one size both for the image URL asked of the server
   * and for the loader's target size, so the server scales the image to the view.
   */
  private void image(String url, ImageView view, int dip)
  {
    int size = DisplayUtil.dipToPx(this.activity, dip);
    ((BaseActivity)this.activity).imageLoader.loadImage(this.activity, PageLoader.getImageUrl(this.activity, url, size, size), view, size, size, null, 0);
  }
}
