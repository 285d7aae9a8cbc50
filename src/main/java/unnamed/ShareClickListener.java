/*
 * Click handler that opens ShareActivity, passing the stored action item and content title as the
 * "ActionItem" and "Title" extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.ShareActivity;
import cn.zhui.client2880658.view.ContentShowView;

public final class ShareClickListener
		implements
		View.OnClickListener {

	private ContentShowView view;

	private ActionItem item;

	private ContentInfo info;

	public ShareClickListener(ContentShowView view,
							  ActionItem item, ContentInfo info) {
		this.view = view;
		this.item = item;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(
				this.view.context, ShareActivity.class);
		// Storing ActionItem as an extra needs it to be Serializable or Parcelable. The title
		// comes from the ContentInfo captured at construction.
		intent.putExtra("ActionItem",
				this.item);
		intent.putExtra("Title",
				this.info.title);
		this.view.context.startActivity(intent);
	}

}
