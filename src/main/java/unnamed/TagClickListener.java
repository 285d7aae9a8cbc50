/*
 * Records the tapped tag as the grid's selected tag, then asks the grid to load it; this order
 * lets the load see the new selection.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.CListGridView;

/**
 * 标签项点击监听器
 *
 */
final class TagClickListener implements View.OnClickListener {
	private ActionItem item;
	private TagListAdapter adapter;
	TagClickListener(TagListAdapter adapter,ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public final void onClick(View view) {
		CListGridView.setSelectedTag(adapter.gridView, item);
		CListGridView.loadSelectedTag(this.adapter.gridView);
	}
	
}
