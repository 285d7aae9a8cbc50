/*
 * Steps the detail page's picture gallery forward and back every few seconds, reversing direction
 * at either end, until its thread is interrupted.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopDetailPageView;

/**自动滚动相册的睡眠处理任务
 */
public final class AutoScrollRunnable implements Runnable {
	private WeShopDetailPageView view;
	
	public AutoScrollRunnable(WeShopDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		// Loops until interrupted, stepping every 3 seconds.
		while(true) {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				return;
			}
			
			// Read before scrolling, so the end checks below test the position the step started
			// from; with 5 pictures, the direction flips after stepping forward from 4 or back
			// from 0.
			int i = WeShopDetailPageView.getGallery(view).getSelectedItemPosition();
			
			WeShopDetailPageView.setUserScrolled(view, false);
			
			if(WeShopDetailPageView.isScrollingBack(view)) {
				WeShopDetailPageView.getGallery(view).scrollToPrevious();
				
				if(i <= 0)
					WeShopDetailPageView.setScrollingBack(view, !WeShopDetailPageView.isScrollingBack(view));
			}
			else {
				WeShopDetailPageView.getGallery(view).scrollToNext();
				
				if(i >= WeShopDetailPageView.getPageData(view).goods.pictures.size() - 1)
					WeShopDetailPageView.setScrollingBack(view, !WeShopDetailPageView.isScrollingBack(view));
			}
		}
	}
}
