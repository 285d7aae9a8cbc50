package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.view.WeShopOrderDetailPage;

/**
 * List adapter for an order's detail screen. Each entry of orderDetail.items becomes one of two
 * rows. An item with a product becomes a product row. An item without one becomes a summary row
 * filled from orderDetail.summary and orderDetail.footer.
 */
public final class WeShopOrderDetailAdapter extends BaseAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  private WeShopOrderDetail orderDetail;

  /**
   * The page argument is not kept. Only the activity, its layout inflater and the order detail are
   * stored.
   */
  public WeShopOrderDetailAdapter(WeShopOrderDetailPage paramWeShopOrderDetailPage, BaseActivity paramBaseActivity, WeShopOrderDetail paramWeShopOrderDetail)
  {
    this.activity = paramBaseActivity;
    this.inflater = ((LayoutInflater)paramBaseActivity.getSystemService("layout_inflater"));
    this.orderDetail = paramWeShopOrderDetail;
  }

  /**
   * The row count is items.size(), so orderDetail and its items list must be non-null before the
   * list first asks.
   */
  public final int getCount()
  {
    return this.orderDetail.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.orderDetail.items.get(paramInt);
  }

  /**
   * Ids are the positions themselves, so they change whenever the item list is reordered or
   * resized.
   */
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * Builds one row. A null item returns convertView unchanged, which is null when nothing is being
   * recycled.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    WeShopOrderItem localWeShopOrderItem = (WeShopOrderItem)this.orderDetail.items.get(paramInt);
    if (localWeShopOrderItem != null)
    {
      if (localWeShopOrderItem.product != null)
      {
        WeShopOrderItemHolder localWeShopOrderItemHolder;
        // A recycled view is reused only when it carries a tag. Otherwise a fresh row is inflated
        // and a new holder is filled with its child views.
        if ((paramView != null) && (paramView.getTag() != null))
        {
          localWeShopOrderItemHolder = (WeShopOrderItemHolder)paramView.getTag();
        }
        else
        {
          localWeShopOrderItemHolder = new WeShopOrderItemHolder(this);
          paramView = this.inflater.inflate(2130903209, null);
          localWeShopOrderItemHolder.imageView = ((ImageView)paramView.findViewById(2131362305));
          localWeShopOrderItemHolder.labelText = ((TextView)paramView.findViewById(2131362507));
          localWeShopOrderItemHolder.titleText = ((TextView)paramView.findViewById(2131362458));
          localWeShopOrderItemHolder.descriptionText = ((TextView)paramView.findViewById(2131362521));
          localWeShopOrderItemHolder.priceText = ((TextView)paramView.findViewById(2131362133));
          localWeShopOrderItemHolder.countText = ((TextView)paramView.findViewById(2131362459));
          localWeShopOrderItemHolder.firstActionButton = ((TextView)paramView.findViewById(2131362460));
          localWeShopOrderItemHolder.secondActionButton = ((TextView)paramView.findViewById(2131362461));
        }
        this.activity.imageLoader.loadImage(this.activity, PageLoader.getImageUrl(this.activity, localWeShopOrderItem.imageUrl, 0, 0), localWeShopOrderItemHolder.imageView, 0, 0, null, 0);
        // The label shows only when it is non-null and non-empty. Otherwise it is set to GONE (8)
        // so it takes no space.
        if ((localWeShopOrderItem.label != null) && (!localWeShopOrderItem.label.equals("")))
        {
          localWeShopOrderItemHolder.labelText.setVisibility(0);
          localWeShopOrderItemHolder.labelText.setText(localWeShopOrderItem.label);
        }
        else
        {
          localWeShopOrderItemHolder.labelText.setVisibility(8);
        }
        localWeShopOrderItemHolder.titleText.setText(localWeShopOrderItem.title);
        localWeShopOrderItemHolder.descriptionText.setText(localWeShopOrderItem.description);
        // price must be non-null; its format() gives the shown text.
        localWeShopOrderItemHolder.priceText.setText(localWeShopOrderItem.price.format());
        // The count line is a string resource followed directly by the number, e.g. the prefix
        // then "3" for a count of 3.
        localWeShopOrderItemHolder.countText.setText(this.activity.getString(2131165553) + localWeShopOrderItem.count);
        // Only the first two actions get buttons, and any further actions are ignored. Each button
        // shows only if its action exists and is non-null. A null actions list hides both buttons.
        if (localWeShopOrderItem.actions != null)
        {
          if ((localWeShopOrderItem.actions.size() > 0) && (localWeShopOrderItem.actions.get(0) != null))
          {
            localWeShopOrderItemHolder.firstActionButton.setVisibility(0);
            localWeShopOrderItemHolder.firstActionButton.setText(((ActionItem)localWeShopOrderItem.actions.get(0)).title);
            // action types 244 and 245 get the second button style
            if ((((ActionItem)localWeShopOrderItem.actions.get(0)).type != 244) && (((ActionItem)localWeShopOrderItem.actions.get(0)).type != 245))
            {
              localWeShopOrderItemHolder.firstActionButton.setBackgroundResource(2130837565);
              // -1 is the ARGB int 0xFFFFFFFF, i.e. white text.
              localWeShopOrderItemHolder.firstActionButton.setTextColor(-1);
            }
            else
            {
              localWeShopOrderItemHolder.firstActionButton.setBackgroundResource(2130837549);
              localWeShopOrderItemHolder.firstActionButton.setTextColor(this.activity.getResources().getColor(2131230817));
            }
            // The listener captures this row's item, so a click acts on the item bound here.
            localWeShopOrderItemHolder.firstActionButton.setOnClickListener(new WeShopOrderFirstActionListener(this, localWeShopOrderItem));
          }
          else
          {
            localWeShopOrderItemHolder.firstActionButton.setVisibility(8);
          }
          // The second button follows the same rules as the first, using actions.get(1).
          if ((localWeShopOrderItem.actions.size() > 1) && (localWeShopOrderItem.actions.get(1) != null))
          {
            localWeShopOrderItemHolder.secondActionButton.setVisibility(0);
            localWeShopOrderItemHolder.secondActionButton.setText(((ActionItem)localWeShopOrderItem.actions.get(1)).title);
            if ((((ActionItem)localWeShopOrderItem.actions.get(1)).type != 244) && (((ActionItem)localWeShopOrderItem.actions.get(1)).type != 245))
            {
              localWeShopOrderItemHolder.secondActionButton.setBackgroundResource(2130837565);
              localWeShopOrderItemHolder.secondActionButton.setTextColor(-1);
            }
            else
            {
              localWeShopOrderItemHolder.secondActionButton.setBackgroundResource(2130837549);
              localWeShopOrderItemHolder.secondActionButton.setTextColor(this.activity.getResources().getColor(2131230817));
            }
            localWeShopOrderItemHolder.secondActionButton.setOnClickListener(new WeShopOrderSecondActionListener(this, localWeShopOrderItem));
          }
          else
          {
            localWeShopOrderItemHolder.secondActionButton.setVisibility(8);
          }
        }
        else
        {
          localWeShopOrderItemHolder.firstActionButton.setVisibility(8);
          localWeShopOrderItemHolder.secondActionButton.setVisibility(8);
        }
        // A tap anywhere on the row goes to WeShopOrderItemClickListener with this item.
        paramView.setOnClickListener(new WeShopOrderItemClickListener(this, localWeShopOrderItem));
      }
      else
      {
        // a row without a product shows the order summary
        WeShopOrderSummaryHolder localWeShopOrderSummaryHolder;
        if ((paramView != null) && (paramView.getTag() != null))
        {
          localWeShopOrderSummaryHolder = (WeShopOrderSummaryHolder)paramView.getTag();
        }
        else
        {
          localWeShopOrderSummaryHolder = new WeShopOrderSummaryHolder(this);
          paramView = this.inflater.inflate(2130903210, null);
          localWeShopOrderSummaryHolder.summaryTitleText = ((TextView)paramView.findViewById(2131362522));
          localWeShopOrderSummaryHolder.summarySubtitleText = ((TextView)paramView.findViewById(2131362523));
          localWeShopOrderSummaryHolder.summaryDetailText = ((TextView)paramView.findViewById(2131362524));
          localWeShopOrderSummaryHolder.footerTitleText = ((TextView)paramView.findViewById(2131362525));
          localWeShopOrderSummaryHolder.footerDetailText = ((TextView)paramView.findViewById(2131362526));
        }
        // A summary row needs both summary and footer to be non-null.
        localWeShopOrderSummaryHolder.summaryTitleText.setText(this.orderDetail.summary.title);
        localWeShopOrderSummaryHolder.summarySubtitleText.setText(this.orderDetail.summary.subtitle);
        localWeShopOrderSummaryHolder.summaryDetailText.setText(this.orderDetail.summary.detail);
        localWeShopOrderSummaryHolder.footerTitleText.setText(this.orderDetail.footer.title);
        localWeShopOrderSummaryHolder.footerDetailText.setText(this.orderDetail.footer.detail);
      }
    }
    return paramView;
  }
}
