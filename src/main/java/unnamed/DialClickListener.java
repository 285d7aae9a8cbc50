/*
 * Opens the phone dialer for the shop's number when the dial button is clicked; an empty number
 * does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2880658.view.WeShopAroundDetailView;

/**
 * 拨打电话按钮处理
 */
public final class DialClickListener implements View.OnClickListener
{

    /**
     * 构造方法
     *
     * @param detailView 活动界面
     * @param info 周边导航信息
     */
    public DialClickListener(WeShopAroundDetailView detailView, ShopInfo info)
    {
        detailView_ = detailView;
        info_ = info;
    }

    /**
     * 点击事件处理
     *
     * @param view View
     */
    @Override
    public final void onClick(View view)
    {
        if(!info_.phone.equals(""))
        {
            // ACTION_DIAL fills in tel: plus the phone field and leaves placing the call to the
            // user; the new-task flag is set before the activity starts the intent.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info_.phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WeShopAroundDetailView.getActivity(detailView_).startActivity(intent);
        }
    }

    /**
     * 周边导航信息类
     */
    private ShopInfo info_;

    /**
     * 活动界面
     */
    private WeShopAroundDetailView detailView_;
}
