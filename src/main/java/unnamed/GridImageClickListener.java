/*
 * Handles a tap on an image cell by reloading the grid from page 1, filtered to the tapped item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.CListGridView;

/* 拼接图片 点击处理 */
final class GridImageClickListener implements View.OnClickListener {
	private ImageItem item;
	private GridImageAdapter adapter;
	GridImageClickListener(GridImageAdapter adapter,ImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// 将当前页号设置为1，并加载数据
		CListGridView.setPageIndex(this.adapter.gridView, 1);
		// The filter and needsClear flag are set before the thread starts, so GridLoadTask queries
		// with this id and GridRefreshTask empties the old cells first.
		CListGridView.getQuery(this.adapter.gridView).filterId = item.id;
		CListGridView.setNeedsClear(this.adapter.gridView, true);
		CListGridView.getProgressDialog(this.adapter.gridView).show();
		new Thread(CListGridView.getLoadTask(this.adapter.gridView)).start();
	}
}
