/*
 * List adapter for the image viewer's menu of ActionItem entries. getView reuses a row whose tag
 * is an ImageListViewHolder, or else inflates a new one. It then fills the icon and label by item
 * type and attaches a listener that opens the main screen or refreshes the content. Those
 * listeners read the activity and context fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2880658.ImageViewerActivity;
import cn.zhui.client2880658.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter {
	final ImageViewerActivity activity;
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;

	public ImageListAdapter(ImageViewerActivity activity, Context context,
			ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageListViewHolder vh;
        // A recycled view is reused only if its tag is an ImageListViewHolder. Untagged rows and
        // rows from another layout are inflated afresh, so the cast below cannot fail.
        if (null == convertView || null == convertView.getTag()
                || !(convertView.getTag() instanceof ImageListViewHolder)) {
            vh = new ImageListViewHolder(this);
            convertView = this.inflater.inflate(R.layout.iii_item, null);
            vh.icon = (ImageView) convertView
                    .findViewById(R.id.iii_item_icon);
            vh.label = (TextView) convertView
                    .findViewById(R.id.iii_item_text);

            convertView.setTag(vh);
        } else {
            vh = (ImageListViewHolder) convertView.getTag();
        }

        ActionItem act = (ActionItem) this.items.get(position);

        // Only types 100 and 105 are drawn. Any other type keeps whatever icon, label and listener
        // the recycled row last had, or none for a new row.
        switch (act.type) {
        case 100:
            vh.icon.setBackgroundDrawable(this.activity.getResources()
                    .getDrawable(R.drawable.ic_mark_viewing));
            vh.label.setText(this.activity.getResources().getString(
                    R.string.msg_main_activity_caption));
            // A new listener is set on every bind, replacing the one from the row's previous
            // position.
            convertView.setOnClickListener(new OpenMainClickListener(this));
            break;
        case 105:
            vh.icon.setBackgroundDrawable(this.activity.getResources()
                    .getDrawable(R.drawable.ic_refresh_viewing));
            vh.label.setText(this.activity.getResources().getString(
                    R.string.action_update_content));
            convertView.setOnClickListener(new ExecuteTaskClickListener(this));
            break;
        }

        return convertView;
	}
}
