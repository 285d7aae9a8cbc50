/*
 * Makes the clicked logistic action the only selected entry, redraws the tabs from the list, and
 * then loads that action's data on a new thread. Every entry in the list must be an ActionItem.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {
	final WeShopLogisticView listView;
	private List items;
	final ActionItem action;
	
	public LogisticItemClickListener(WeShopLogisticView listView, List list, ActionItem action) {
		this.listView = listView;
		this.items = list;
		this.action = action;
	}
	
	public final void onClick(View v) {
		for (int i = 0; i < items.size(); i++) {
			((ActionItem) items.get(i)).selected = false;
		}
		
		this.action.selected = true;
		this.listView.showTabs(this.items, WeShopLogisticView.getTabLayout(this.listView));
		new Thread(new LogisticLoadRunnable(this)).start();
	}
}
