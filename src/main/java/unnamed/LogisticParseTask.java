/*
 * Processes a logistics response. On success it gives each entry a day label, hands the list to
 * the adapter and fills the countdown text; on failure it posts LogisticViewUpdater to show the
 * server's message. The view's year, month and day fields hold the date of the previous parsed
 * entry, so only the first entry of each same-day run gets a label. A labelled entry from today,
 * or one whose next day is today, gets the matching resource string instead. Afterwards those
 * fields are reset to today's date.
 */
package unnamed;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticParseTask implements Runnable {
	final LogisticLoadRunnable owner;

	final LogisticResponse response;

	LogisticParseTask(LogisticLoadRunnable owner, LogisticResponse response) {
		this.owner = owner;
		this.response = response;
	}

	public final void run() {
		if (this.response.status.success) {
			for (int i = 0; i < this.response.data.entries.size(); i++) {
				try {
					LogisticEntry entry = (LogisticEntry) this.response.data.entries.get(i);
					Date initDate = WeShopLogisticView.getDateFormat(this.owner.outer.listView).parse(
							entry.time);

					// The first entry always starts a new day, so it always gets a label and seeds
					// the date fields.
					if (i == 0) {
						WeShopLogisticView.setYear(this.owner.outer.listView, initDate.getYear());
						WeShopLogisticView.setMonth(this.owner.outer.listView, initDate.getMonth());
						WeShopLogisticView.setDay(this.owner.outer.listView, initDate.getDate());

						int spliceStart = entry.time.indexOf("-");
						int spliceStop = entry.time.indexOf(" ");
						// The label is the text between the first '-' and the first space, for
						// example 'Y-M-D h:m' gives 'M-D'.
						entry.label = entry.time.substring(spliceStart + 1, spliceStop);
					} else {
						// A match with the previous entry's date gives a blank label, which the
						// adapter hides.
						if (WeShopLogisticView.getYear(this.owner.outer.listView) == initDate.getYear()
								&& WeShopLogisticView.getMonth(this.owner.outer.listView) == initDate
										.getMonth()
								&& WeShopLogisticView.getDay(this.owner.outer.listView) == initDate
										.getDate()) {
							entry.label = "";
						} else {
							WeShopLogisticView.setYear(this.owner.outer.listView, initDate.getYear());
							WeShopLogisticView
									.setMonth(this.owner.outer.listView, initDate.getMonth());
							WeShopLogisticView.setDay(this.owner.outer.listView, initDate.getDate());

							int spliceStart = entry.time.indexOf("-");
							int spliceStop = entry.time.indexOf(" ");
							entry.label = entry.time.substring(spliceStart + 1, spliceStop);
						}

					}
					// Every labelled entry, the first too, becomes today or yesterday when it is.
					if (!entry.label.equals("")) {
						Date current = new Date();
						if (initDate.getYear() == current.getYear()
								&& initDate.getMonth() == current.getMonth()
								&& initDate.getDate() == current.getDate()) {
							entry.label = WeShopLogisticView.getActivity(this.owner.outer.listView)
									.getString(R.string.weshop_logistic_today);
						}

						// the day after the entry is today, so the entry is from yesterday
						DateHelper tomorrow = new DateHelper(initDate);
						tomorrow.addDays(1);

						if (tomorrow.getYear() == current.getYear()
								&& tomorrow.getMonth() == current.getMonth()
								&& tomorrow.getDay() == current.getDate()) {
							entry.label = WeShopLogisticView.getActivity(this.owner.outer.listView)
									.getString(R.string.weshop_logistic_tomorrow);
						}
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}

			// The adapter receives the same list object, now carrying the labels set above.
			WeShopLogisticView.getAdapter(this.owner.outer.listView).setItems(
					this.response.data.entries);
			WeShopLogisticView.getAdapter(this.owner.outer.listView).notifyDataSetChanged();

			// The date fields now hold today's date, not the last entry's date.
			try {
				if (this.response.data.entries.size() > 0) {
					Date date = new Date();
					WeShopLogisticView.setYear(this.owner.outer.listView, date.getYear());
					WeShopLogisticView.setMonth(this.owner.outer.listView, date.getMonth());
					WeShopLogisticView.setDay(this.owner.outer.listView, date.getDate());

					Date left = WeShopLogisticView.getDateFormat(
							this.owner.outer.listView).parse(
							((LogisticEntry) this.response.data.entries.get(this.response.data.entries.size() - 1)).time);

					// Whole days and the leftover whole hours since the last entry, both
					// truncated; for example, 50 hours gives 2 days and 2 hours.
					long diffDays = (date.getTime() - left.getTime()) / 1000 / 24 / 60 / 60;
					long diffHours = (date.getTime() - left.getTime()) / 1000 / 60 / 60
							- diffDays * 24;

					// In the format string '#' is replaced by the days and '*' by the hours.
					WeShopLogisticView.getCountdownView(this.owner.outer.listView).setText(
							WeShopLogisticView.getActivity(this.owner.outer.listView).getString(
									R.string.weshop_logistic_countdown_format).replace("#",
									String.valueOf(diffDays)).replace("*",
									String.valueOf(diffHours)));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			// Only the failure path goes through the view's handler, by posting
			// LogisticViewUpdater.
			WeShopLogisticView.getHandler(this.owner.outer.listView).post(new LogisticViewUpdater(this));
		}
	}
}
