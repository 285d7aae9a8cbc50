/*
 * Keeps the views of both halves of one shop home row. ShopHomeAdapter can then resize images and
 * set titles, prices and clicks on a recycled row without looking the views up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2880658.view.WeShopShopHomeView;

public final class ShopRowHolder
{
    ImageView           leftImage;
    TextView            leftTitle;
    TextView            leftPrice;
    LinearLayout        leftContainer;
    RelativeLayout      leftImageWrap;
    ImageView           rightImage;
    TextView            rightTitle;
    TextView            rightPrice;
    LinearLayout        rightContainer;
    RelativeLayout      rightImageWrap;
    
    ShopRowHolder(WeShopShopHomeView weShopShopHomeView)
    {
    }
}
