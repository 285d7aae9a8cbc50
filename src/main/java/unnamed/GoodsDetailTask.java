/*
 * Loads a goods detail for PageTask and shows it: load requests the item by its source id and
 * parses the reply into DetailPageData, status reads that object's result, and view builds the
 * detail page from it together with the action item.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.Serializable;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.component.LayoutRelative;
import cn.zhui.client2880658.view.WeShopDetailPageView;

/** Opens the goods detail page of the item its source id names. */
public final class GoodsDetailTask extends PageTask
{
  public GoodsDetailTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    super(context, item, mode, innerItem, container, layoutParams);
  }

  @Override
  Serializable load() throws Exception
  {
    // The source id goes in as the ItemID query value, e.g. sourceId 42 gives
    // ...WsGoodsDetail.<ext>?ItemID=42 followed by the common parameters.
    String url = ServerConfig.getBaseUrl(this.context, "") + "/weshop/goods/WsGoodsDetail." + ServerConfig.pageExtension + "?ItemID=" + this.item.sourceId
        + ServerConfig.getCommonParams(this.context);
    return new DetailPageData(HttpClient.request(this.context, url, 0, false, false));
  }

  @Override
  LoadResult status(Serializable page)
  {
    // Expects the DetailPageData that load returned; any other object fails the cast.
    return ((DetailPageData)page).status;
  }

  @Override
  String extra()
  {
    return "GoodsDetail";
  }

  @Override
  View view(BaseActivity activity, Serializable page)
  {
    return new WeShopDetailPageView(activity, this.item, (DetailPageData)page);
  }
}
