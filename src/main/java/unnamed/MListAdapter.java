/*
 * List adapter that binds PersonalCenterMenuItem entries to mlist_item rows for MListView. Rows
 * are inflated once and reused through an MListViewHolder kept in the view tag. Each bind shows or
 * hides the icon, title and time according to the item and hides the other four fields. It also
 * sets a click listener that runs the item's action.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.MListView;

import java.util.List;

public final class MListAdapter
        extends
        ImageOptionsListAdapter {

    final MListView listView;

    private BaseActivity activity;

    private LayoutInflater inflater;

    /**
     * Package-visible so MListDisplayTask can point it at a new list before calling
     * notifyDataSetChanged; getCount and getItem read it directly.
     */
    List items;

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
        // The id is just the position, so ids do not follow an item when the list changes.
        return position;
    }

    public MListAdapter(MListView listView,BaseActivity activity, ImageOptions imageLoader,
                        List items) {
        super(activity,
                imageLoader, items);
        this.listView = listView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    protected final View getItemView(int position, View convertView,
                                   ViewGroup parent) {
        MListViewHolder viewHolder;
        // Every element must be a PersonalCenterMenuItem, or this cast throws ClassCastException.
        PersonalCenterMenuItem item = (PersonalCenterMenuItem) this.items
                .get(position);
        // A null convertView means no recycled row is available. A new row is inflated and its
        // seven child views are looked up once and cached in the holder.
        if (convertView == null) {
            viewHolder = new MListViewHolder(listView);
            convertView = inflater.inflate(R.layout.mlist_item, null);
            viewHolder.icon = (ImageView) convertView
                    .findViewById(R.id.ImageView01);
            viewHolder.title = (TextView) convertView
                    .findViewById(R.id.TextView01);
            viewHolder.subtitle = (TextView) convertView
                    .findViewById(R.id.TextView02);
            viewHolder.time = (TextView) convertView
                    .findViewById(R.id.TextView03);
            viewHolder.source = (TextView) convertView
                    .findViewById(R.id.TextView00);
            viewHolder.arrow = (ImageView) convertView
                    .findViewById(R.id.ImageView02);
            viewHolder.badge = (TextView) convertView
                    .findViewById(R.id.TextView04);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MListViewHolder) convertView
                    .getTag();
        }
        // imageUrls must have at least one entry; an empty first URL hides the icon. Otherwise 95
        // dp is converted to pixels once, and that size is used as both width and height for the
        // image URL and the loader.
        if (!((String) item.imageUrls.get(0)).equals("")) {
            viewHolder.icon.setVisibility(View.VISIBLE);
            int size = DisplayUtil.dipToPx(this.activity, 95.0F);
            this.activity.imageLoader
                    .loadImage(
                            this.activity,
                            PageLoader.getImageUrl(this.activity,
                                    (String) item.imageUrls.get(0), size, size),
                            viewHolder.icon, this.activity.defaultImage, size, size, null,
                            0);

        } else {
            viewHolder.icon.setVisibility(View.GONE);
        }
        // title must be non-null; it is parsed as HTML markup, and an empty string hides the title
        // view.
        if (!item.title.equals(""))
        {
            viewHolder.title.setVisibility(View.VISIBLE);
            viewHolder.title.setText(Html.fromHtml(item.title));
        }
        else
        {
            viewHolder.title.setVisibility(View.GONE);
        }
        // time is optional; when present, its format() text is shown.
        if (item.time != null) {
            viewHolder.time.setVisibility(View.VISIBLE);
            viewHolder.time.setText(item.time.format());
        }
        else

        {
            viewHolder.time.setVisibility(View.GONE);
        }
        // These fields are never filled for this list, so they are hidden on every bind whatever
        // the layout defaults are.
        viewHolder.subtitle.setVisibility(View.GONE);
        viewHolder.source.setVisibility(View.GONE);
        viewHolder.arrow.setVisibility(View.GONE);
        viewHolder.badge.setVisibility(View.GONE);

        // A new listener is set on each bind so a recycled row acts on the item now at this
        // position.
        convertView
                .setOnClickListener(new MListItemClickListener(this, item));
        return convertView;
    }

}
