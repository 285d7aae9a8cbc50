/*
 * Feeds a list view with the entries of a WeShopOrderDetail, one row per entry in its items list.
 * getView picks one of two layouts per row. An entry with a product becomes an item row with
 * image, optional label, title, description, price, count and up to two action buttons, while an
 * entry without a product becomes a summary row filled from the order's summary and footer. A
 * recycled view is reused when its tag holds a holder, and click listeners are created fresh on
 * every bind so they point at the current item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.view.WeShopOrderDetailPage;

public final class WeShopOrderDetailAdapter extends BaseAdapter
{
  /**
   * Also the source of the strings, colors and image loader used in getView.
   */
  BaseActivity activity;
  private LayoutInflater inflater;
  private WeShopOrderDetail orderDetail;

  public WeShopOrderDetailAdapter(WeShopOrderDetailPage page, BaseActivity activity, WeShopOrderDetail orderDetail)
  {
    this.activity = activity;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.orderDetail = orderDetail;
  }

  /**
   * Counts every entry, including entries without a product, which render as summary rows.
   */
  public final int getCount()
  {
    return this.orderDetail.items.size();
  }

  public final Object getItem(int position)
  {
    return this.orderDetail.items.get(position);
  }

  /**
   * The position doubles as the id, so ids follow positions rather than entries.
   */
  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // A null entry fills nothing and returns convertView as it was passed in.
    WeShopOrderItem item = (WeShopOrderItem)this.orderDetail.items.get(position);
    if (item != null)
    {
      if (item.product != null)
      {
        WeShopOrderItemHolder itemHolder;
        // A recycled view is reused only when it carries a tag; otherwise a new item layout is
        // inflated and its child views are looked up once into a fresh holder.
        if ((convertView != null) && (convertView.getTag() != null))
        {
          itemHolder = (WeShopOrderItemHolder)convertView.getTag();
        }
        else
        {
          itemHolder = new WeShopOrderItemHolder(this);
          convertView = this.inflater.inflate(2130903209, null);
          itemHolder.imageView = ((ImageView)convertView.findViewById(2131362305));
          itemHolder.labelText = ((TextView)convertView.findViewById(2131362507));
          itemHolder.titleText = ((TextView)convertView.findViewById(2131362458));
          itemHolder.descriptionText = ((TextView)convertView.findViewById(2131362521));
          itemHolder.priceText = ((TextView)convertView.findViewById(2131362133));
          itemHolder.countText = ((TextView)convertView.findViewById(2131362459));
          itemHolder.firstActionButton = ((TextView)convertView.findViewById(2131362460));
          itemHolder.secondActionButton = ((TextView)convertView.findViewById(2131362461));
        }
        // The image URL goes through PageLoader.getImageUrl with 0 and 0 before the activity's
        // image loader binds it to the row's ImageView.
        this.activity.imageLoader.loadImage(this.activity, PageLoader.getImageUrl(this.activity, item.imageUrl, 0, 0), itemHolder.imageView, 0, 0, null, 0);
        // The label shows only when it is non-null and non-empty. Otherwise it is set to GONE
        // so it takes no space.
        if ((item.label != null) && (!item.label.equals("")))
        {
          itemHolder.labelText.setVisibility(View.VISIBLE);
          itemHolder.labelText.setText(item.label);
        }
        else
        {
          itemHolder.labelText.setVisibility(View.GONE);
        }
        itemHolder.titleText.setText(item.title);
        itemHolder.descriptionText.setText(item.description);
        // The price text comes from the price object's own format method. The count line is a
        // string resource followed directly by the number, so a count of 3 shows that text with 3
        // appended.
        itemHolder.priceText.setText(item.price.format());
        itemHolder.countText.setText(this.activity.getString(2131165553) + item.count);
        if (item.actions != null)
        {
          // The first button shows only when index 0 exists and is not null. Both visibility
          // branches are set explicitly, so a recycled row never keeps a button from an earlier
          // item.
          if ((item.actions.size() > 0) && (item.actions.get(0) != null))
          {
            itemHolder.firstActionButton.setVisibility(View.VISIBLE);
            itemHolder.firstActionButton.setText(((ActionItem)item.actions.get(0)).title);
            // action types 244 and 245 get the second button style
            if ((((ActionItem)item.actions.get(0)).type != 244) && (((ActionItem)item.actions.get(0)).type != 245))
            {
              // Every other action type, for example 100, takes this background with white text.
              itemHolder.firstActionButton.setBackgroundResource(2130837565);
              itemHolder.firstActionButton.setTextColor(Color.WHITE);
            }
            else
            {
              itemHolder.firstActionButton.setBackgroundResource(2130837549);
              itemHolder.firstActionButton.setTextColor(this.activity.getResources().getColor(2131230817));
            }
            // Each bind creates a new listener holding this item, replacing any listener left from
            // the row's earlier item.
            itemHolder.firstActionButton.setOnClickListener(new WeShopOrderFirstActionListener(this, item));
          }
          else
          {
            itemHolder.firstActionButton.setVisibility(View.GONE);
          }
          // The same rules as the first button apply to index 1, so a list with one action hides
          // this button.
          if ((item.actions.size() > 1) && (item.actions.get(1) != null))
          {
            itemHolder.secondActionButton.setVisibility(View.VISIBLE);
            itemHolder.secondActionButton.setText(((ActionItem)item.actions.get(1)).title);
            if ((((ActionItem)item.actions.get(1)).type != 244) && (((ActionItem)item.actions.get(1)).type != 245))
            {
              itemHolder.secondActionButton.setBackgroundResource(2130837565);
              itemHolder.secondActionButton.setTextColor(Color.WHITE);
            }
            else
            {
              itemHolder.secondActionButton.setBackgroundResource(2130837549);
              itemHolder.secondActionButton.setTextColor(this.activity.getResources().getColor(2131230817));
            }
            itemHolder.secondActionButton.setOnClickListener(new WeShopOrderSecondActionListener(this, item));
          }
          else
          {
            itemHolder.secondActionButton.setVisibility(View.GONE);
          }
        }
        else
        {
          // A null actions list hides both buttons.
          itemHolder.firstActionButton.setVisibility(View.GONE);
          itemHolder.secondActionButton.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(new WeShopOrderItemClickListener(this, item));
      }
      else
      {
        // a row without a product shows the order summary
        WeShopOrderSummaryHolder summaryHolder;
        // The summary row has its own layout and holder and is filled from the order-level summary
        // and footer rather than from the entry, so every entry without a product shows the same
        // text.
        if ((convertView != null) && (convertView.getTag() != null))
        {
          summaryHolder = (WeShopOrderSummaryHolder)convertView.getTag();
        }
        else
        {
          summaryHolder = new WeShopOrderSummaryHolder(this);
          convertView = this.inflater.inflate(2130903210, null);
          summaryHolder.summaryTitleText = ((TextView)convertView.findViewById(2131362522));
          summaryHolder.summarySubtitleText = ((TextView)convertView.findViewById(2131362523));
          summaryHolder.summaryDetailText = ((TextView)convertView.findViewById(2131362524));
          summaryHolder.footerTitleText = ((TextView)convertView.findViewById(2131362525));
          summaryHolder.footerDetailText = ((TextView)convertView.findViewById(2131362526));
        }
        summaryHolder.summaryTitleText.setText(this.orderDetail.summary.title);
        summaryHolder.summarySubtitleText.setText(this.orderDetail.summary.subtitle);
        summaryHolder.summaryDetailText.setText(this.orderDetail.summary.detail);
        summaryHolder.footerTitleText.setText(this.orderDetail.footer.title);
        summaryHolder.footerDetailText.setText(this.orderDetail.footer.detail);
      }
    }
    return convertView;
  }
}
