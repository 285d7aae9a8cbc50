/*
 * Adapter for the grid's tag list. Each row inflates a tag layout and colours the title by whether
 * its position is the grid's selected tag index. It picks an arrow icon from the tag's icon type
 * and makes the title select that tag on click. Rows are reused through a TagViewHolder kept in
 * the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.CListGridView;

import java.util.ArrayList;

/**
 * 标签列表适配器
 *
 */
public final class TagListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList tags;
	final CListGridView gridView;

	public TagListAdapter(CListGridView cListGridView, ArrayList tags) {
		this.gridView = cListGridView;
		this.tags = tags;
		this.inflater = ((LayoutInflater) CListGridView.getActivity(cListGridView)
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return this.tags.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.tags.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int pos, View targetView,
			ViewGroup parent) {
		final ActionItem item = (ActionItem) this.tags.get(pos);
		// A null tag returns the given view untouched, which may itself be null.
		if (item == null)
			return targetView;
		TagViewHolder holder = null;
		// A reused view without a holder is treated like a new one.
		if ((targetView == null) || (targetView.getTag() == null)) {
			holder = new TagViewHolder(this);
			targetView = this.inflater.inflate(R.layout.ws_tagitem, null);
			holder.title = ((TextView) targetView.findViewById(R.id.tabTitle));
			// 箭头图标
			holder.arrow = ((ImageView) targetView
					.findViewById(R.id.ws_grid_right_arr));
			targetView.setTag(holder);
		} else {
			holder = (TagViewHolder) targetView.getTag();
		}
		// 当前标签使用选中的字体颜色
		if (CListGridView.getSelectedTagIndex(this.gridView) == pos) {
			holder.title.setTextColor(gridView.getResources().getColor(
					R.color.random_color1));
		} else {
			holder.title.setTextColor(gridView.getResources().getColor(
					R.color.random_color5));
		}
		// 根据图标类型显示对应的图标
		if (item.iconType == 10) {
			holder.arrow.setImageResource(R.drawable.wd_arr_r);
		} else if (item.iconType == 11) {
			holder.arrow.setImageResource(R.drawable.wd_arr02);
		}
		holder.title.setText(item.title);
		// A new listener on every bind keeps a reused row tied to the tag now at its position.
		holder.title.setOnClickListener(new TagClickListener(this,item));
		return targetView;
	}
}
