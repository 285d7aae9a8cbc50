/*
 * Handles a choice in a dialog whose rows are the result's actions, optionally followed by a
 * reload row.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2880658.view.CListGridView;

/**
 * 标签对话框点击事件类
 *
 */
public final class TagDialogClickListener implements
		DialogInterface.OnClickListener {

	/** 提供选项操作列表的加载结果 */
	private LoadResult resultInfo;
	private CListGridView gridView;
	private CharSequence[] sequences;
	private Context context;

	public TagDialogClickListener(CListGridView gridView,
			LoadResult resultInfo, Context context, CharSequence[] sequences) {
		super();
		this.gridView = gridView;
		this.resultInfo = resultInfo;
		this.context = context;
		this.sequences = sequences;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example: with three actions, rows 0 to 2 run that action, row 3 restarts the grid load
		// unless noRetry is set, and any other row does nothing.
		if (which < resultInfo.actions.size()) {
			ActionHandler.handleAction(context, (ActionItem) resultInfo.actions.get(which), null);
			return;
		} else if (which == resultInfo.actions.size() && !resultInfo.noRetry) {
			// 操作项之后的一项为重新加载
			new Thread(CListGridView.getLoadTask(this.gridView)).start();
			return;
		}
	}
}
