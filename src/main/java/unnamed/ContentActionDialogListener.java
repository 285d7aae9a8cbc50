/*
 * Maps a chosen index onto the LoadResult's action list. Indexes below the action count run that
 * action, and the index equal to the count starts a new content load unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2880658.view.ContentShowView;

/**
 * Handles a choice from the action dialog built from a LoadResult.
 */
public final class ContentActionDialogListener
		implements
		DialogInterface.OnClickListener {

	private ContentShowView view;

	private LoadResult actionInfo;

	private Context context;

	private CharSequence[] items;

	public ContentActionDialogListener(ContentShowView view, LoadResult actionInfo,
                                       Context context, CharSequence[] items) {
		this.view = view;
		this.actionInfo = actionInfo;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// Example: with three actions, choices 0 to 2 run the matching ActionItem and choice 3 is
		// the reload entry.
		if (which < this.actionInfo.actions.size()) {
			ActionHandler.handleAction(
					this.context,
					(ActionItem) this.actionInfo.actions.get(which),
					null);
		} else if (which == this.actionInfo.actions.size())

		{
			// the entry after the actions reloads the content
			if (!this.actionInfo.noRetry) {
				// The reload runs the view's loadContent runnable on a new thread, not on the
				// thread that delivers the dialog click.
				new Thread(
						this.view.loadContent).start();
			} else {
				CharSequence[] items = this.items;

			}

		} else {
			CharSequence[] items = this.items;

		}
	}

}
