/*
 * Holds the left and right products shown side by side in one shop home row.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopShopHomeView;

public final class ShopItemPair
{
	public PersonalCenterMenuItem	left;
	public PersonalCenterMenuItem	right;
	
	public ShopItemPair(WeShopShopHomeView weShopShopHomeView)
	{
	}
}
