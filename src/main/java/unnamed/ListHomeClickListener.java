/*
 * Returns from a list view to the main activity. CLEAR_TOP closes the activities above an existing
 * main instance, and SINGLE_TOP hands the intent to that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.main;
import cn.zhui.client2880658.view.CListView;

public final class ListHomeClickListener implements View.OnClickListener{
	public ListHomeClickListener(CListView cListView){
		this.listView = cListView;
	}
	private CListView listView;
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(CListView.getActivity(this.listView), main.class);
		// setFlags replaces all flags, so it must come before addFlags.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(this.listView).startActivity(intent);
	}
}
