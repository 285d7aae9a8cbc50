/*
 * Copies the shop info held by WeShopAroundDetailView into that view's widgets when run: name and
 * header title, logo, hours, address, description, phone, embedded web page, subtitle and discount
 * label. Nothing happens while the shop info is null. An empty string generally leaves its widget
 * untouched; the title, the hours line and the phone fall back to fixed text instead.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopAroundDetailView;

public final class AroundDetailRefresher implements Runnable
{

    /**
     * 构造方法
     *
     * @param detailView WeShopAroundDetailView
     */
    public AroundDetailRefresher(WeShopAroundDetailView detailView)
    {
        detailView_ = detailView;
    }

    /**
     * 执行刷新
     */
    @Override
    public final void run()
    {
        // Every string field below is compared with equals, so each is expected to be non-null;
        // the empty string marks a missing value.
        if(WeShopAroundDetailView.getShopInfo(detailView_) != null)
        {
            if(!WeShopAroundDetailView.getShopInfo(detailView_).name.equals(""))
            {
                WeShopAroundDetailView.getNameView(detailView_).setText(WeShopAroundDetailView.getShopInfo(detailView_).name);
                // A non-empty name goes into both the name view and the activity header; an empty
                // name only sets a resource title and leaves the name view as it was.
                WeShopAroundDetailView.getActivity(detailView_).setHeaderTitle(WeShopAroundDetailView.getShopInfo(detailView_).name, null);
            }
            else
            {
                WeShopAroundDetailView.getActivity(detailView_).setTitle(R.string.title_about);
            }
            if(!WeShopAroundDetailView.getShopInfo(detailView_).image.equals(""))
            {
                // The logo loads from the image field into the default image view at 70 by 70.
                WeShopAroundDetailView.getActivity(detailView_).imageLoader.loadImage(WeShopAroundDetailView.getActivity(detailView_), WeShopAroundDetailView.getShopInfo(detailView_).image, WeShopAroundDetailView.getDefaultImage(detailView_), 70, 70, "", 0);
            }
            if(!WeShopAroundDetailView.getShopInfo(detailView_).businessHours.equals(""))
            {
                // Hours always get the same label prefix, with fixed placeholder text when the
                // field is empty, so this line is always set.
                WeShopAroundDetailView.getHoursView(detailView_).setText("营业时间: " + WeShopAroundDetailView.getShopInfo(detailView_).businessHours);
            }
            else
            {
                WeShopAroundDetailView.getHoursView(detailView_).setText("营业时间: " + "暂无");
            }
            if(!WeShopAroundDetailView.getShopInfo(detailView_).address.equals(""))
            {
                WeShopAroundDetailView.getAddressView(detailView_).setText(WeShopAroundDetailView.getShopInfo(detailView_).address);
            }
            if(!WeShopAroundDetailView.getShopInfo(detailView_).description.equals(""))
            {
                WeShopAroundDetailView.getDescriptionView(detailView_).setText(WeShopAroundDetailView.getShopInfo(detailView_).description);
            }
            if(!WeShopAroundDetailView.getShopInfo(detailView_).phone.equals(""))
            {
                WeShopAroundDetailView.getPhoneView(detailView_).setText(WeShopAroundDetailView.getShopInfo(detailView_).phone);
            }
            else
            {
                // An empty phone field shows a resource string in place of a number.
                WeShopAroundDetailView.getPhoneView(detailView_).setText(R.string.no_phone);
            }
            if(!WeShopAroundDetailView.getShopInfo(detailView_).url.equals(""))
            {
                // A non-empty url loads into the page's web view; an empty one loads nothing.
                WeShopAroundDetailView.getWebView(detailView_).loadUrl(WeShopAroundDetailView.getShopInfo(detailView_).url);
            }
            if(!WeShopAroundDetailView.getShopInfo(detailView_).subtitle.equals(""))
            {
                WeShopAroundDetailView.getSubtitleView(detailView_).setText(WeShopAroundDetailView.getShopInfo(detailView_).subtitle);
            }
            // Only discount type 1 shows the label, as a fixed character on a resource colour;
            // type 0 and any other value hide the view with INVISIBLE, which keeps its space in
            // the layout.
            switch(WeShopAroundDetailView.getShopInfo(detailView_).discountType)
            {
                case 1: // 折扣信息
                    WeShopAroundDetailView.getDiscountView(detailView_).setText("折");
                    WeShopAroundDetailView.getDiscountView(detailView_).setBackgroundColor(detailView_.getResources().getColor(R.color.discount_one_yuan));
                    break;
                case 0:
                default: // 无折扣信息
                    WeShopAroundDetailView.getDiscountView(detailView_).setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * 活动界面
     */
    private WeShopAroundDetailView detailView_;
}
