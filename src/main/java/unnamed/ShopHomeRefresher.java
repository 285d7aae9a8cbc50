/*
 * Wraps WeShopShopHomeView.refresh in a Runnable, so a refresh of the shop home can be posted to a
 * thread or handler.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopShopHomeView;

public final class ShopHomeRefresher implements Runnable
{
	private WeShopShopHomeView	shopView;

	public ShopHomeRefresher(WeShopShopHomeView shopView)
	{
		this.shopView = shopView;
	}

	public final void run()
	{
		WeShopShopHomeView.refresh(this.shopView);
	}
}
