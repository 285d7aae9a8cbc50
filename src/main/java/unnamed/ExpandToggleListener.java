/*
 * Toggles the detail/comment panel between expanded and collapsed by starting a scroll animation
 * over the panel's height. Clicks are ignored while an animation is already running.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopDetailPageView;

public final class ExpandToggleListener implements View.OnClickListener {
	private WeShopDetailPageView view;
	
	public ExpandToggleListener(WeShopDetailPageView view) {
		this.view = view;
	}
	
	/**展开详情/评论滚动处理监听器
	 */
	@Override
	public final void onClick(View v) {
		if(WeShopDetailPageView.isAnimating(view) == false)		//判断当前滚动动作是否正在执行，如果正在进行则此次滚动不执行
		{
			if(WeShopDetailPageView.isCollapsed(view) == true) {
				WeShopDetailPageView.getExpandPanel(view).setVisibility(View.VISIBLE);
				
				if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)	//Android版本在11以上才旋转箭头
					WeShopDetailPageView.getArrowView(view).setRotation(180);
				
				// Expanding steps by 15 per update and collapsing steps by -22; the sign sets the
				// direction, and in the animation task a positive step also adds a short
				// back-and-forth pass at the end.
				new ScrollAnimTask(view).execute(new Integer[]{Math.abs(WeShopDetailPageView.getExpandPanel(view).getHeight()), 15});		//进入展开动画线程
			}
			else {
				if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
					WeShopDetailPageView.getArrowView(view).setRotation(360);
				
				new ScrollAnimTask(view).execute(new Integer[]{Math.abs(WeShopDetailPageView.getExpandPanel(view).getHeight()), -22});	//进入折叠动画线程
			}
		}
	}
}
