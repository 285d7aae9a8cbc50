/*
 * Binds a list of comment items held for a WeShopDetailPageView into recycled rows of the
 * item_comment layout. getView casts each entry to CommentItem and reuses a CommentViewHolder
 * stored as the row's tag. It then shows or hides each part of the row according to the item's
 * fields. At every bind it sets new click listeners on the reply button, the delete icon and the
 * avatar; each listener carries the item, and the first two also carry its position. The
 * constructor keeps the given list itself, and FadeOutAnimationListener removes entries from that
 * same list before refreshing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.component.LayoutImageView;
import cn.zhui.client2880658.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * 商品评论adapter
 * 
 */
public final class CommentListAdapter extends BaseAdapter {
	/**
	 * Page that owns the list. Its activity supplies the inflater, the image loader and the
	 * default image, and the listeners reach the page's views through this field.
	 */
	final WeShopDetailPageView owner;

	public CommentListAdapter(final WeShopDetailPageView owner, final ArrayList items) {
		super();
		this.owner = owner;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.owner));
		this.items = items;
		// Avatar size in pixels, 40 dip converted by DisplayUtil.dipToPx. The same value sets the
		// size requested in the image URL and the loader's target size.
		this.thumbSize = DisplayUtil.dipToPx(WeShopDetailPageView.getActivity(owner), 40);
	}

	private int thumbSize;
	private LayoutInflater inflater;
	/**
	 * Entries must be CommentItem objects, since getView casts them. The field is package-visible
	 * so deletion code can remove entries from it directly.
	 */
	ArrayList items;

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids of later rows shift down when an entry is
		// removed.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		// A null entry skips all binding, and convertView is returned just as it came in.
		final CommentItem item = (CommentItem) this.items.get(position);
		if (item != null) {
			CommentViewHolder holder = null;
			// Inflation and the findViewById lookups run only for a new row; a recycled row brings
			// its holder back through getTag.
			if (convertView == null) {
				convertView = this.inflater.inflate(R.layout.item_comment, null);
				holder = new CommentViewHolder(this);
				holder.avatar = ((ImageView) convertView.findViewById(R.id.commentAvatarImage));
				holder.nameView = ((TextView) convertView.findViewById(R.id.commentNameText));
				holder.levelIcon = ((ImageView) convertView.findViewById(R.id.commentLevelIcon));
				holder.timeView = ((TextView) convertView.findViewById(R.id.commentTimeText));
				holder.contentView = ((TextView) convertView.findViewById(R.id.commentContentText));
				holder.deleteIcon = ((ImageView) convertView.findViewById(R.id.commentDeleteIcon));
				holder.replyButton = ((TextView) convertView.findViewById(R.id.commentReplyButton));
				holder.imageView = ((LayoutImageView) convertView.findViewById(R.id.commentImages));
				convertView.setTag(holder);
			} else {
				holder = (CommentViewHolder) convertView.getTag();
			}
			
			// Each part below is set in both branches because a recycled row keeps the visibility
			// and content of the item it showed before.
			if (item.images != null && item.images.size() > 0) {
				holder.imageView.setVisibility(View.VISIBLE);
				holder.imageView.setImageResource(WeShopDetailPageView.getActivity(this.owner), item.images);
			} else {
				holder.imageView.setVisibility(View.GONE);
			}

			if (!item.avatarUrl.equals("")) {
				holder.avatar.setVisibility(View.VISIBLE);
				WeShopDetailPageView.getActivity(this.owner).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.owner), PageLoader
						.getImageUrl(WeShopDetailPageView.getActivity(this.owner), item.avatarUrl, this.thumbSize,
								this.thumbSize), holder.avatar, WeShopDetailPageView.getActivity(this.owner).defaultImage, this.thumbSize,
						this.thumbSize, null, 0);
			} else {
				holder.avatar.setVisibility(View.GONE);
			}

			if (!item.userName.equals("")) {
				holder.nameView.setVisibility(View.VISIBLE);
				holder.nameView.setText(item.userName);
			} else {
				holder.nameView.setVisibility(View.GONE);
			}

			// A level of 0 hides the icon, 1 shows the thumb-up drawable, and any other value, for
			// example 2 or -1, shows thumb-down.
			if (item.level != 0) {
				holder.levelIcon.setVisibility(View.VISIBLE);
				if (item.level == 1) {
					holder.levelIcon.setImageResource(R.drawable.icon_shop_thumb_up);
				} else {
					holder.levelIcon.setImageResource(R.drawable.icon_shop_thumb_down);
				}
			} else {
				holder.levelIcon.setVisibility(View.GONE);
			}

			if (!item.time.equals("")) {
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setText(item.time);
			} else {
				holder.timeView.setVisibility(View.GONE);
			}

			if (!item.content.equals("")) {
				holder.contentView.setVisibility(View.VISIBLE);
				holder.contentView.setText(item.content);
			} else {
				holder.contentView.setVisibility(View.GONE);
			}

			// The reply button's visibility follows deletable; the delete icon's visibility is not
			// changed here.
			if (item.deletable) {
				holder.replyButton.setVisibility(View.VISIBLE);
			} else {
				holder.replyButton.setVisibility(View.GONE);
			}

			// The listeners are replaced on every bind so a recycled row acts on its current item
			// and position, not the ones it was first created for.
			holder.replyButton.setOnClickListener(new ReplyButtonClickListener(this, item, position));
			holder.deleteIcon.setOnClickListener(new ReplyClickListener(this, item, position));
			holder.avatar.setOnClickListener(new UserProfileClickListener(this, item));
		}

		return convertView;
	}
}
