/*
 * Fills the detail page's picture grid with square image views one eighth of the screen width
 * wide. Each view loads its photo's URL and gets a click listener for that photo.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2880658.view.WeShopDetailPageView;

import java.util.ArrayList;

/**详情内的相册网格适配器
 */
public final class ImageGridAdapter extends BaseAdapter {
	private ArrayList images;
	final WeShopDetailPageView detailView;
	
	public ImageGridAdapter(WeShopDetailPageView detailView, ArrayList images) {
		super();
		this.detailView = detailView;
		this.images = images;
	}
	
	@Override
	public final int getCount() {
		return images.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return images.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Each call builds a fresh ImageView instead of reusing convertView; a null entry falls
		// through and returns convertView unchanged.
		PhotoItem item = (PhotoItem)images.get(position);
		
		if(item != null) {
			ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(detailView));
			// For example, a 720-pixel-wide screen gives 90-by-90 cells, and the image is loaded
			// at that same size.
			imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(detailView).screenWidth / 8, WeShopDetailPageView.getActivity(detailView).screenWidth / 8));
			
			WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView), item.imageUrl,
					imageView, WeShopDetailPageView.getActivity(detailView).screenWidth / 8, WeShopDetailPageView.getActivity(detailView).screenWidth / 8, null, 0);
			
			imageView.setOnClickListener(new BuyerPhotoClickListener(this, item));
			return imageView;
		}
		
		return convertView;
	}
}
