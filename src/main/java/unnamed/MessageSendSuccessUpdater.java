/*
 * Adds a successfully sent message to the history list and blanks its time when it comes under 20
 * minutes after the previous message. It then creates or refreshes the list adapter and clears the
 * input box.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopMessageHistoryListView;

import java.text.ParseException;

final class MessageSendSuccessUpdater implements Runnable {
	private MessageSendTask parent;

	private MessageSendResult response;

	MessageSendSuccessUpdater(MessageSendTask task, MessageSendResult result) {
		this.parent = task;
		this.response = result;
	}

	public final void run() {
		// With no earlier time, left stays 0, so the gap spans from the epoch and the new time is
		// kept.
		long left = 0;

		try {
			if (WeShopMessageHistoryListView.getLastTime(this.parent.owner.view) != null
					&& !WeShopMessageHistoryListView.getLastTime(this.parent.owner.view).equals("")) {
				left = WeShopMessageHistoryListView.getTimeFormat(this.parent.owner.view)
						.parse(WeShopMessageHistoryListView.getLastTime(this.parent.owner.view))
						.getTime();
			}

			long right = WeShopMessageHistoryListView.getTimeFormat(this.parent.owner.view)
					.parse(this.response.message.time).getTime();

			// Integer division truncates, so 10:00 to 10:15 gives 15, which is under 20, and the
			// time is blanked.
			long diffMinutes = (right - left) / 1000 / 60;

			// The full time is saved before it may be blanked, so the next gap is measured from
			// this message.
			WeShopMessageHistoryListView.setLastTime(this.parent.owner.view,
					this.response.message.time);

			if (diffMinutes < 20) {
				this.response.message.time = "";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		WeShopMessageHistoryListView.getMessages(this.parent.owner.view).add(this.response.message);

		// The first message creates the adapter over the shared messages list; later ones notify
		// it and scroll to the new last row.
		if (this.parent.owner.view.adapter == null) {
			this.parent.owner.view.adapter = new MessageHistoryAdapter(this.parent.owner.view,
					WeShopMessageHistoryListView.getActivity(this.parent.owner.view),
					WeShopMessageHistoryListView.getMessages(this.parent.owner.view));

			WeShopMessageHistoryListView.getListView(this.parent.owner.view).setAdapter(
					this.parent.owner.view.adapter);
		} else {
			this.parent.owner.view.adapter.notifyDataSetChanged();
			WeShopMessageHistoryListView.getListView(this.parent.owner.view).setSelection(
					WeShopMessageHistoryListView.getMessages(this.parent.owner.view).size() - 1);
		}

		WeShopMessageHistoryListView.getInputBox(this.parent.owner.view).setMessage("");
	}
}
