/*
 * Menu handler that flips the NightMode flag in the "htmlshow" preferences, retitles the item, and
 * reloads content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.ContentShowView;

public final class NightModeMenuListener
		implements
		MenuItem.OnMenuItemClickListener {

	private ContentShowView view;

	public NightModeMenuListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences sp = this.view.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		boolean nightMode = sp.getBoolean(
				"NightMode", false);
		editor.putBoolean(
				"NightMode", !nightMode);
		// commit writes synchronously, so the new value is stored before the reload thread starts.
		editor.commit();
		// The title comes from the value read before the flip: an old true gives dontnight, an old
		// false gives night.
		item.setTitle(nightMode ?
				this.view.context.getString(R.string.dontnight)
				: this.view.context.getString(R.string.night));
		this.view.CurrentPage = 1;
		new Thread(this.view.loadContent).start();
		return false;
	}
}
