/*
 * Feeds the shop home grid, with one row per ShopItemPair holding a left and a right product. Each
 * row's image size is worked out from the screen width of WeShopShopHomeView, and images are
 * requested through the activity's image loader. Each half gets a click listener for its own
 * product. A ShopRowHolder in the view tag lets recycled rows skip the view lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter
{
	private WeShopShopHomeView	shopView;
	BaseActivity				activity;
	private LayoutInflater		inflater;
	/**
	 * Each element is expected to be a ShopItemPair, and getView casts it without a check.
	 */
	private ArrayList			items	= new ArrayList();

	public ShopHomeAdapter(WeShopShopHomeView shopView,
			BaseActivity activity, ArrayList items)
	{
		this.shopView = shopView;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
	}

	/**
	 * Only swaps the list. The adapter does not refresh itself here.
	 */
	public final void setItems(ArrayList items)
	{
		this.items = items;
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent)
	{
		PersonalCenterMenuItem leftItem = ((ShopItemPair) this.items
				.get(position)).left;
		PersonalCenterMenuItem rightItem = ((ShopItemPair) this.items
				.get(position)).right;
		ShopRowHolder holder;
		// A new row is inflated and its ten views are looked up once, then kept in the tag for
		// reuse.
		if (view == null)
		{
			holder = new ShopRowHolder(shopView);
			View rowView = this.inflater
					.inflate(R.layout.weshop_shop_table_row, null);
			holder.leftContainer = (LinearLayout) rowView
					.findViewById(R.id.table_content_left);
			holder.leftImage = (ImageView) rowView
					.findViewById(R.id.table_image_left);
			holder.leftTitle = (TextView) rowView
					.findViewById(R.id.table_title_left);
			holder.leftPrice = (TextView) rowView
					.findViewById(R.id.table_price_left);
			holder.leftImageWrap = (RelativeLayout) rowView
					.findViewById(R.id.table_left_image_wrap);
			holder.rightImageWrap = (RelativeLayout) rowView
					.findViewById(R.id.table_right_image_wrap);
			holder.rightContainer = (LinearLayout) rowView
					.findViewById(R.id.table_content_right);
			holder.rightImage = (ImageView) rowView
					.findViewById(R.id.table_image_right);
			holder.rightTitle = (TextView) rowView
					.findViewById(R.id.table_title_right);
			holder.rightPrice = (TextView) rowView
					.findViewById(R.id.table_price_right);
			rowView.setTag(holder);
			view = rowView;
		} else { // if the view is not blank,just get the tag data and reset the
					// value
			holder = (ShopRowHolder) view.getTag();
		}
		if (leftItem == null)
			view = null;
		else
		{
			// 设置商品图片长度
			RelativeLayout.LayoutParams leftImageParams = (RelativeLayout.LayoutParams) holder.leftImage
					.getLayoutParams();
			LinearLayout.LayoutParams leftImageWrapParams = (LinearLayout.LayoutParams) holder.leftImageWrap
					.getLayoutParams();
			// The image box height is half of the screen width minus 30dp. For example, a 1080 px
			// screen at density 3 gives (1080 - 90) / 2 = 495 px, and the wrapper gets the same
			// height.
			leftImageParams.height = (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(
					this.activity, 30.0F)) / 2;
			leftImageWrapParams.height = (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(
					this.activity, 30.0F)) / 2;
			holder.leftImageWrap.setLayoutParams(leftImageWrapParams);
			holder.leftImage.setLayoutParams(leftImageParams);
			// The image is requested at half of the screen width minus 15dp, so the same screen
			// asks for (1080 - 45) / 2 = 517 px, with integer division dropping the half pixel.
			// Only the item's first image URL is used.
			this.activity.imageLoader.loadImage(
					this.activity,
					PageLoader.getImageUrl(this.activity, (String) leftItem.imageUrls.get(0),
							(WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(this.activity, 15.0F))
									/ 2), holder.leftImage,
					(WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(this.activity, 15.0F)) / 2,
					(WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(this.activity, 15.0F)) / 2,
					null, 0);
			holder.leftTitle.setText(leftItem.title);
			holder.leftPrice.setText(leftItem.price.getDisplayText());
			holder.leftContainer.setOnClickListener(new ShopLeftClickListener(
					this, leftItem));
			// INVISIBLE rather than GONE keeps the right half's space, so a lone left item stays
			// at half width.
			if (rightItem == null) // if there is only one item in the row
				holder.rightContainer.setVisibility(View.INVISIBLE);
			else
			{
				// Set back to VISIBLE because a recycled row may have hidden its right half for a
				// row with no right item.
				holder.rightContainer.setVisibility(View.VISIBLE);
				// 设置商品图片长度
				RelativeLayout.LayoutParams rightImageParams = (RelativeLayout.LayoutParams) holder.rightImage
						.getLayoutParams();
				LinearLayout.LayoutParams rightImageWrapParams = (LinearLayout.LayoutParams) holder.rightImageWrap
						.getLayoutParams();
				// The right half repeats the left half's sizing and image loading.
				rightImageParams.height = (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(
						this.activity, 30.0F)) / 2;
				rightImageWrapParams.height = (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(
						this.activity, 30.0F)) / 2;
				holder.rightImageWrap.setLayoutParams(rightImageWrapParams);
				holder.rightImage.setLayoutParams(rightImageParams);
				this.activity.imageLoader
						.loadImage(this.activity,
								PageLoader.getImageUrl(this.activity,
										(String) rightItem.imageUrls.get(0),
										(WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil
												.dipToPx(this.activity, 15.0F)) / 2),
								holder.rightImage,
								(WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(this.activity,
										15.0F)) / 2,
								(WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(this.activity,
										15.0F)) / 2, null, 0);
				holder.rightTitle.setText(rightItem.title);
				holder.rightPrice.setText(rightItem.price.getDisplayText());
				// Each half's listener is given its own item, so a tap acts on the product that
				// half shows.
				holder.rightContainer
						.setOnClickListener(new ShopRightClickListener(this,
								rightItem));
			}
		}
		return view;
	}
}
