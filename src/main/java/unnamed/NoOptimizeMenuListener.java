/*
 * Menu handler that toggles the NoOptimize integer between 0 and 1 in the "htmlshow" preferences,
 * retitles the item, and reloads content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.ContentShowView;

public final class NoOptimizeMenuListener
		implements
		MenuItem.OnMenuItemClickListener {

	private ContentShowView view;

	public NoOptimizeMenuListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences sp = this.view.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Adding 1 modulo 2 flips the value, so 0 becomes 1 and 1 becomes 0. A missing key counts
		// as 0, so the first click stores 1.
		int changed = (sp.getInt(
						"NoOptimize", 0) + 1) % 2;
		editor.putInt("NoOptimize",changed);
		editor.commit();
		item.setTitle(changed == 0 ?
				this.view.context.getString(R.string.optimize)
				: this.view.context.getString(R.string.nooptimize));
		this.view.CurrentPage = 1;
		new Thread(this.view.loadContent).start();
		return false;
	}
}
