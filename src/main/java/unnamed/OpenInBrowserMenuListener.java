/*
 * Menu handler that opens the view's webUrl with a VIEW intent so the system picks an app; a null
 * webUrl makes the click do nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client2880658.view.ContentShowView;

public final class OpenInBrowserMenuListener
		implements
		MenuItem.OnMenuItemClickListener {

	private ContentShowView view;

	public OpenInBrowserMenuListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		if (this.view.webUrl != null) {
			Intent intent = new Intent(
					"android.intent.action.VIEW");
			intent.setData(Uri.parse(this.view.webUrl));
			// If no installed app handles the intent, startActivity throws
			// ActivityNotFoundException.
			this.view.context.startActivity(intent);
		}
		return false;
	}

}
