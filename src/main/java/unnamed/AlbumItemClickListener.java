/*
 * Starts the album screen when a gallery item is tapped, handing it every picture of the goods
 * shown on the detail page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2880658.AlbumActivity;
import cn.zhui.client2880658.view.WeShopDetailPageView;

/**点击相册项的监听器
 */
public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	private WeShopDetailPageView view;
	
	public AlbumItemClickListener(WeShopDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View parentView, int position, long id) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(view), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// Sends the whole picture list, not only the tapped position; toArray(new String[0])
		// yields an array sized to the list, which is empty when there are no pictures.
		intent.putExtra("piclist", (String[])WeShopDetailPageView.getPageData(view).goods.pictures.toArray(new String[0]));
		WeShopDetailPageView.getActivity(view).startActivity(intent);
	}
}
