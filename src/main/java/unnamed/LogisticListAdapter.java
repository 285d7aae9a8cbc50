/*
 * Binds logistics entries to rows inflated from weshop_logistic_list_item and keeps each row's
 * views in a LogisticViewHolder stored in the row's tag. The first row gets the latest-row
 * background with white text, and the others get the plain background with dark grey text. Each
 * row shows its date label when it has one, its time cut to hours and minutes, and its content.
 */
package unnamed;

import cn.zhui.client2880658.R;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.view.WeShopLogisticView;

import java.util.List;

public final class LogisticListAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	private BaseActivity activity;

	/**
	 * Each element is used as a LogisticEntry; setItems only swaps the list, so callers follow it
	 * with notifyDataSetChanged.
	 */
	private List items;

	private WeShopLogisticView view;

	public LogisticListAdapter(WeShopLogisticView view, BaseActivity context, List items) {
		super();
		this.view = view;
		this.activity = context;
		this.inflater = LayoutInflater.from(this.activity);
		this.items = items;
	}

	public final void setItems(List items) {
		this.items = items;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int index) {
		return this.items.get(index);
	}

	/**
	 * The position itself serves as the row id.
	 */
	public final long getItemId(int id) {
		return id;
	}

	public final View getView(int position, View row, ViewGroup parent) {
		LogisticViewHolder holder = null;

		// A recycled row with no holder in its tag is replaced by a newly inflated row with its
		// own holder.
		if ((row == null) || (row.getTag() == null)) {
			holder = new LogisticViewHolder(this.view);
			row = inflater.inflate(R.layout.weshop_logistic_list_item, null);
			holder.dateView = (TextView) row.findViewById(R.id.weshop_logistic_label);
			holder.timeView = (TextView) row.findViewById(R.id.weshop_logistic_time);
			holder.contentView = (TextView) row.findViewById(R.id.weshop_logistic_content);
			holder.rowLayout = (RelativeLayout) row.findViewById(R.id.weshop_logistic_row);
			row.setTag(holder);
		} else {
			holder = (LogisticViewHolder) row.getTag();
		}

		// Both branches set the background and both colours, so a recycled former first row loses
		// its white text.
		if (position == 0) {
			holder.rowLayout.setBackgroundResource(R.drawable.weshop_logistic_latest_row);
			holder.timeView.setTextColor(this.view.getResources().getColor(
					android.R.color.white));
			holder.contentView.setTextColor(this.view.getResources().getColor(
					android.R.color.white));
		} else {
			holder.rowLayout.setBackgroundResource(R.drawable.weshop_logistic_row);
			holder.timeView.setTextColor(Color.parseColor("#444649"));
			holder.contentView.setTextColor(Color.parseColor("#444649"));
		}

		LogisticEntry item = (LogisticEntry) items.get(position);
		// An empty label marks an entry on the same day as the one above it, and LogisticParseTask
		// sets it that way, so the date line is hidden.
		if (item.label.equals("")) {
			holder.dateView.setVisibility(View.GONE);
		} else {
			holder.dateView.setVisibility(View.VISIBLE);
			holder.dateView.setText(item.label);
		}
		
		// Keeps the text from after the first space up to the last colon, for example 'D 08:15:00'
		// becomes '08:15'. The time must have a space before its last colon.
		holder.timeView.setText(item.time.substring(item.time.indexOf(" ") + 1,
				item.time.lastIndexOf(":")));
		holder.contentView.setText(item.content);
		return row;
	}
}
