/*
 * Backs the photo grid of the evaluation screen with a list of AlbumItem entries. An item of type
 * 3 renders as an add-photo tile whose click opens the picker through PhotoPickClickListener.
 * Other items reuse a tagged EvaluationViewHolder and show the image, an upload progress mask and,
 * if allowed, a remove button. ImageUploadTask and UploadFailedRunnable change progress and
 * deletable on these items and call notifyDataSetChanged, so getView reads them again on each
 * redraw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationAdapter extends BaseAdapter {
	
	final WeShopEvaluationView evaluationView;
	private LayoutInflater inflater;
	/**
	 * The constructor replaces this with the caller's list, and getItems returns that same
	 * reference.
	 */
	private ArrayList items = new ArrayList();
	
	@Override
	public final int getCount() {
		return items.size();
	}

	public final ArrayList getItems() {
		return items;
	}
	
	public final AlbumItem getEvaluationItem(int i) {
		return (AlbumItem) items.get(i);
	}

	@Override
	public final Object getItem(int i) {
		return getEvaluationItem(i);
	}
	
	@Override
	public final long getItemId(int i) {
		return (long) i;
	}

	public EvaluationAdapter(WeShopEvaluationView view, ArrayList items) {
		super();
		evaluationView = view;
        this.items = items;
        inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(view));
	}
	
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
        final AlbumItem item = (AlbumItem) items.get(position);
        // A null entry returns convertView unchanged, which can itself be null.
        if (item == null)
        	return view;
        if (item.type == 3) {
        	// The add tile is inflated anew on each call and gets no holder tag, so the holder
        	// branch below never reuses it.
        	view = inflater.inflate(R.layout.view_evaluation_photo_new, null);
        	ImageView addButton = (ImageView) view.findViewById(R.id.add_button);
        	addButton.setImageResource(R.drawable.btn_add_photo_selector);
        	addButton.setOnClickListener(new PhotoPickClickListener(this));
        	return view;
        }
        EvaluationViewHolder viewHolder;
        if (convertView != null && convertView.getTag() != null && 
        		(convertView.getTag() instanceof EvaluationViewHolder)) {
        	viewHolder = (EvaluationViewHolder)convertView.getTag();
        } else {
        	viewHolder = new EvaluationViewHolder(this);
            view = inflater.inflate(R.layout.view_evaluation_photo, null);
            viewHolder.photo = (ImageView)view.findViewById(R.id.photo);
            viewHolder.percentText = (TextView) view.findViewById(R.id.percent);
            viewHolder.mask = view.findViewById(R.id.mask);
            viewHolder.removeButton = (ImageView) view.findViewById(R.id.delete_photo);
            view.setTag(viewHolder);
        }
        // Only type 1 items load an image here, keyed by the item id as a string.
        if (item.type == 1)
        	WeShopEvaluationView.getActivity(evaluationView).imageLoader.loadImage(
        			WeShopEvaluationView.getActivity(evaluationView),
        			item.id + "", viewHolder.photo, 
        			null, 0, 0, 
        			null, 5);
        if (item.progress == 100) {
        	viewHolder.percentText.setVisibility(View.GONE);
            viewHolder.mask.setVisibility(View.GONE);
        } else {
        	viewHolder.percentText.setVisibility(View.VISIBLE);
            viewHolder.mask.setVisibility(View.VISIBLE);
            viewHolder.percentText.setText(item.progress + "%");
            try {
            	ViewGroup.LayoutParams param = viewHolder.mask.getLayoutParams();
                // The mask covers the unfinished share of the photo height: at progress 30 and a
                // 200 px photo it becomes 200 * 70 / 100 = 140 px. Any failure here, such as
                // missing layout params, is only logged.
                param.height = (viewHolder.photo.getLayoutParams().height * (100 - item.progress)) / 100;
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
        if (item.deletable != 0) {
        	viewHolder.removeButton.setVisibility(View.VISIBLE);
        	// The listener captures the position at bind time.
        	viewHolder.removeButton.setOnClickListener(new PhotoRemoveClickListener(this, position));
        } else {
        	viewHolder.removeButton.setVisibility(View.GONE);
        }
		return view;
	}
}
