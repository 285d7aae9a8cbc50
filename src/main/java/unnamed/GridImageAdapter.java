/*
 * Adapter that shows the grid's image items as square cells sized to the grid's cell size, loading
 * each picture remotely. Tapping a cell restarts the grid on page 1, filtered by that item's id.
 * GridRefreshTask swaps this adapter's list and notifies it when later pages arrive.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.component.MyGridImageView;
import cn.zhui.client2880658.view.CListGridView;

import java.util.ArrayList;

/* 图片拼接适配器 */
public final class GridImageAdapter extends BaseAdapter {
	final CListGridView gridView;

	GridImageAdapter(CListGridView cListGridView,
			BaseActivity baseActivity) {
		this.gridView = cListGridView;
		images = CListGridView.getImageItems(this.gridView);
		this.activity = baseActivity;
	}

	/**
	 * Starts as the grid view's image item list; package-visible so GridRefreshTask can replace it
	 * before calling notifyDataSetChanged.
	 */
	ArrayList images;
	private BaseActivity activity;

	@Override
	public final int getCount() {
		return this.images.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.images.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		MyGridImageView imageView = null;
		ImageItem imageItem;
		// A new cell is built only when there is no recycled view; a null item at that point
		// yields a null view.
		if (convertView == null) {
			imageItem = (ImageItem) this.images.get(position);
			if (imageItem == null)
				return imageView;
			imageView = new MyGridImageView(this.activity,true);
			imageView.setLayoutParams
					(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (MyGridImageView) convertView;
		}
		// Read again here because the recycled-view branch skipped the first read.
		imageItem = (ImageItem) this.images.get(position);
		// 加载远程图片
		this.activity.imageLoader.loadImage(this.activity,
				PageLoader.getImageUrl(this.activity, imageItem.image, CListGridView.getCellSize(gridView)),
				imageView, this.activity.defaultImage, CListGridView.getCellSize(gridView), 0, null, 0); 
		imageView.setClickable(true);

		// A fresh listener is attached on every bind, so a recycled cell always carries the item
		// now at its position.
		imageView
				.setOnClickListener(new GridImageClickListener(GridImageAdapter.this,imageItem));
		return imageView;
	}
}
