/*
 * Menu handler that toggles the ShowImg integer in the "htmlshow" preferences, retitles the item,
 * and reloads content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.ContentShowView;

public final class ShowImageMenuListener
		implements
		MenuItem.OnMenuItemClickListener {

	private ContentShowView view;

	public ShowImageMenuListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences sp = this.view.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// The default is 1 here, unlike NoOptimize, so the first click stores 0. After that it
		// alternates: 0 becomes 1, and 1 becomes 0.
		int changed = (sp.getInt("ShowImg", 1) + 1) % 2;
		editor.putInt("ShowImg", changed);
		editor.commit();
		// A stored 0 titles the item showimg, and a 1 titles it dontshowimg.
		item.setTitle(changed == 0 ?
				this.view.context.getString(R.string.showimg)
				: this.view.context.getString(R.string.dontshowimg));
		this.view.CurrentPage = 1;
		new Thread(this.view.loadContent).start();
		return false;
	}
}
