/*
 * Adapts a list of CouponItem objects to ListView rows, choosing one of three row kinds for each
 * item. Items of type 1 or 3 with a couponId of 0 use a CouponViewHolder row, and type 2 with
 * couponId 0 uses a CouponSimpleViewHolder row. Any non-zero couponId of type 1, 2 or 3 uses a
 * CouponDetailViewHolder row, whose two buttons pass that id to MyCouponActivity.useCoupon and
 * refundCoupon. A recycled view is reused only when its tag holds the matching holder class;
 * otherwise that kind inflates its own resource.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2880658.MyCouponActivity;

import java.util.ArrayList;

public final class CouponAdapter
  extends BaseAdapter
{
  /**
   * Shared with the click listeners, which reach MyCouponActivity's static methods through it; it
   * also supplies the format strings.
   */
  final MyCouponActivity activity;
  /**
   * Raw list; getView casts every element to CouponItem, so it must hold only CouponItems.
   */
  private ArrayList coupons;
  private Context context;
  private LayoutInflater inflater;

  public CouponAdapter(MyCouponActivity activity, Context context, ArrayList coupons)
  {
    this.activity = activity;
    this.coupons = coupons;
    this.context = context;
    // Built once from the given context and reused for every inflated row.
    this.inflater = LayoutInflater.from(this.context);
  }

  @Override
  public final int getCount()
  {
    return this.coupons.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.coupons.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The row position doubles as its id, so an item's id changes when the list order changes.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // The switch covers types 1, 2 and 3; any other type goes to default and returns convertView
    // exactly as it was passed in.
    CouponItem item = (CouponItem)this.coupons.get(position);
    switch (item.type)
    {
    case 1:
    case 3:
    {
      // Type 1 or 3 with couponId 0 is shown without use and refund buttons; a non-zero id skips
      // this block and goes to the detail row below.
      if (item.couponId == 0)
      {
        CouponViewHolder holder;
        // The instanceof check keeps a recycled simple or detail row from being cast to the wrong
        // holder; on a mismatch a fresh row is inflated.
        if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CouponViewHolder))
        {
          holder = (CouponViewHolder)convertView.getTag();
        }
        else
        {
          holder = new CouponViewHolder(this.activity);
          // Inflated with a null parent, so the row is not attached here; the ListView adds it.
          convertView = this.inflater.inflate(2130903141, null);
          holder.icon = ((ImageView)convertView.findViewById(2131362050));
          holder.title = ((TextView)convertView.findViewById(2131362008));
          holder.subtitle = ((TextView)convertView.findViewById(2131362133));
          holder.limitText = ((TextView)convertView.findViewById(2131361976));
          holder.dateText = ((TextView)convertView.findViewById(2131362132));
          convertView.setTag(holder);
        }
        holder.title.setText(item.title);
        // A missing subtitleInfo sets an empty string, so the row does not keep a recycled row's
        // text.
        holder.subtitle.setText(item.subtitleInfo != null ? item.subtitleInfo.getLabel() : "");
        if (item.limit != null)
        {
          holder.limitText.setVisibility(View.VISIBLE);
          // The limit line is shown only when item.limit exists and is hidden otherwise, so a
          // recycled row never shows another coupon's limit.
          holder.limitText.setText(String.format(this.activity.getResources().getString(2131165670), new Object[] { item.limit.value }));
        }
        else
        {
          holder.limitText.setVisibility(View.GONE);
        }
        // With a date range, every dash in each date becomes a dot, so a value like a-b-c reads
        // a.b.c, and the two dates are joined by one dash after the prefix string; without a
        // range, the prefix is followed by a second fixed string.
        if (item.hasDateRange)
          holder.dateText.setText(this.context.getResources().getString(2131165669) + item.startDate.replace("-", ".") + "-" + item.endDate.replace("-", "."));
        else
          holder.dateText.setText(this.context.getResources().getString(2131165669) + this.context.getResources().getString(2131165668));
        // Types 1 and 3 get different icon drawables, and the break ends the switch once the row
        // is filled.
        if (item.type == 1)
        {
          holder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837793));
          break;
        }
        if (item.type == 3)
          holder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837635));
        break;
      }
      // Detail row for a non-zero couponId of type 1 or 3.
      CouponDetailViewHolder detailHolder;
      if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CouponDetailViewHolder))
      {
        detailHolder = (CouponDetailViewHolder)convertView.getTag();
      }
      else
      {
        detailHolder = new CouponDetailViewHolder(this.activity);
        convertView = this.inflater.inflate(2130903142, null);
        detailHolder.icon = ((ImageView)convertView.findViewById(2131362050));
        detailHolder.title = ((TextView)convertView.findViewById(2131362008));
        detailHolder.subtitle = ((TextView)convertView.findViewById(2131362133));
        detailHolder.summaryText = ((TextView)convertView.findViewById(2131361976));
        detailHolder.rangeText = ((TextView)convertView.findViewById(2131362135));
        detailHolder.useButton = ((TextView)convertView.findViewById(2131362137));
        detailHolder.detailButton = ((TextView)convertView.findViewById(2131362136));
        detailHolder.limitText = ((TextView)convertView.findViewById(2131362134));
        convertView.setTag(detailHolder);
      }
      detailHolder.title.setText(item.title);
      // A recycled type 2 detail row has hidden the subtitle.
      detailHolder.subtitle.setVisibility(View.VISIBLE);
      // Only types 1 and 3 reach this point, so one of these two icons is always set.
      if (item.type == 1)
        detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837793));
      else if (item.type == 3)
        detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837635));
      detailHolder.subtitle.setText(item.subtitleInfo != null ? item.subtitleInfo.getLabel() : "");
      // The format string takes two arguments: summaryValue1, then summaryValue2.
      detailHolder.summaryText.setText(String.format(this.activity.getResources().getString(2131165680), new Object[] { item.summaryValue1, item.summaryValue2 }));
      // A coupon without a note clears the text a recycled row had.
      detailHolder.rangeText.setText(item.note != null ? item.note : "");
      if (item.limit != null)
      {
        detailHolder.limitText.setVisibility(View.VISIBLE);
        detailHolder.limitText.setText(String.format(this.activity.getResources().getString(2131165670), new Object[] { item.limit.value }));
      }
      else
      {
        detailHolder.limitText.setVisibility(View.GONE);
      }
      // New listeners are made on each bind and capture this item, so a recycled row's buttons act
      // on the coupon it now shows.
      detailHolder.useButton.setOnClickListener(new CouponUseClickListener(this, item));
      detailHolder.detailButton.setOnClickListener(new CouponRefundClickListener(this, item));
      break;
    }
    case 2:
    {
      // Type 2 with couponId 0 gets the simple row, which has only an icon, a title and a date.
      if (item.couponId == 0)
      {
        CouponSimpleViewHolder simpleHolder;
        if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CouponSimpleViewHolder))
        {
          simpleHolder = (CouponSimpleViewHolder)convertView.getTag();
        }
        else
        {
          simpleHolder = new CouponSimpleViewHolder(this.activity);
          convertView = this.inflater.inflate(2130903140, null);
          simpleHolder.icon = ((ImageView)convertView.findViewById(2131362050));
          simpleHolder.title = ((TextView)convertView.findViewById(2131362008));
          simpleHolder.dateText = ((TextView)convertView.findViewById(2131362132));
          convertView.setTag(simpleHolder);
        }
        simpleHolder.title.setText(item.title);
        // Type 2 rows, simple or detailed, share one icon of their own.
        simpleHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837662));
        // Builds the same date text as the type 1 and 3 row without buttons.
        if (item.hasDateRange)
        {
          simpleHolder.dateText.setText(this.context.getResources().getString(2131165669) + item.startDate.replace("-", ".") + "-" + item.endDate.replace("-", "."));
          break;
        }
        simpleHolder.dateText.setText(this.context.getResources().getString(2131165669) + this.context.getResources().getString(2131165668));
        break;
      }
      CouponDetailViewHolder detailHolder;
      // Shares CouponDetailViewHolder and its resource with the type 1 and 3 detail row, so one
      // row can be recycled between them; each branch therefore sets the visibility of subtitle
      // and limitText itself.
      if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CouponDetailViewHolder))
      {
        detailHolder = (CouponDetailViewHolder)convertView.getTag();
      }
      else
      {
        detailHolder = new CouponDetailViewHolder(this.activity);
        convertView = this.inflater.inflate(2130903142, null);
        detailHolder.icon = ((ImageView)convertView.findViewById(2131362050));
        detailHolder.title = ((TextView)convertView.findViewById(2131362008));
        detailHolder.subtitle = ((TextView)convertView.findViewById(2131362133));
        detailHolder.summaryText = ((TextView)convertView.findViewById(2131361976));
        detailHolder.rangeText = ((TextView)convertView.findViewById(2131362135));
        detailHolder.useButton = ((TextView)convertView.findViewById(2131362137));
        detailHolder.detailButton = ((TextView)convertView.findViewById(2131362136));
        detailHolder.limitText = ((TextView)convertView.findViewById(2131362134));
        convertView.setTag(detailHolder);
      }
      // Type 2 detail rows hide the limit and the subtitle; the subtitle text is still set below
      // but stays hidden.
      detailHolder.limitText.setVisibility(View.GONE);
      detailHolder.subtitle.setVisibility(View.GONE);
      detailHolder.title.setText(item.title);
      detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837662));
      detailHolder.subtitle.setText(item.subtitleInfo != null ? item.subtitleInfo.getLabel() : "");
      detailHolder.summaryText.setText(String.format(this.activity.getResources().getString(2131165680), new Object[] { item.summaryValue1, item.summaryValue2 }));
      detailHolder.rangeText.setText(item.note != null ? item.note : "");
      // Type 2 uses the Alt listeners, which pass couponId to the same useCoupon and refundCoupon
      // methods.
      detailHolder.useButton.setOnClickListener(new CouponUseAltClickListener(this, item));
      detailHolder.detailButton.setOnClickListener(new CouponRefundAltClickListener(this, item));
      break;
    }
    default:
      break;
    }
    return convertView;
  }
}
