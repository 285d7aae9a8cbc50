/*
 * Shows a list of image URLs on the detail page as full-width pictures in item_comment_image rows.
 * Each row's ImageView is sized once when the row is inflated and is stored directly as the row's
 * tag. Every bind asks the owner activity's image loader for the URL at that position, at that
 * same size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopDetailPageView;

import java.util.List;

/**
 * 商品详情页图片列表adapter
 * 
 */
public final class GoodsPictureAdapter extends BaseAdapter {
	private WeShopDetailPageView owner;
	private List urls;
	private LayoutInflater inflater;

	public GoodsPictureAdapter(final WeShopDetailPageView owner, final List urls) {
		super();
		this.owner = owner;
		this.urls = urls;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(owner));
	}

	@Override
	public final int getCount() {
		return this.urls.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.urls.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final ImageView view;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_comment_image, null);
			view = (ImageView) convertView.findViewById(R.id.commentImageItem);
			view.getLayoutParams().width = WeShopDetailPageView.getActivity(this.owner).screenWidth;
			// The height is the screen width times 739/1000 in integer math: a 1080 px wide screen
			// gives 798120 / 1000 = 798 px.
			view.getLayoutParams().height = WeShopDetailPageView.getActivity(this.owner).screenWidth * 739 / 1000;
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The tag is the ImageView itself rather than a holder, since it is the only view that
			// gets bound.
			convertView.setTag(view);
		} else {
			view = (ImageView) convertView.getTag();
		}

		// The loader is called on every bind so a recycled row gets the picture for its new
		// position. The same width and height go into both the URL and the loader.
		WeShopDetailPageView.getActivity(this.owner).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.owner), PageLoader
				.getImageUrl(WeShopDetailPageView.getActivity(this.owner), (String) this.urls.get(position),
						WeShopDetailPageView.getActivity(this.owner).screenWidth, WeShopDetailPageView.getActivity(this.owner).screenWidth * 739 / 1000), view,
				WeShopDetailPageView.getActivity(this.owner).defaultImage, WeShopDetailPageView.getActivity(this.owner).screenWidth,
				WeShopDetailPageView.getActivity(this.owner).screenWidth * 739 / 1000, null, 0);

		return convertView;
	}
}
