/*
 * Adapter that shows the grid's feed items as square cells. Each cell loads its image at the
 * grid's cell size for both width and height and hands taps to GridItemClickListener with its
 * item. GridRefreshTask replaces its list and notifies it for later pages, and creates a new one
 * for page 1.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.component.MyGridImageView;
import cn.zhui.client2880658.view.CListGridView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter{
		private CListGridView gridView;
	
	  GridItemAdapter(CListGridView cListGridView,BaseActivity activity){
		  this.gridView=cListGridView;
        items = CListGridView.getFeedItems(this.gridView);
        this.activity=activity;
    }

    /**
     * Starts as the grid view's feed item list; package-visible so GridRefreshTask can point it at
     * the refreshed list.
     */
    ArrayList items;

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
        return position;
    }
    
    BaseActivity activity;

    /* 通过选项生成图片网格 */
    @Override
    public final View getView(int position, View targetView, ViewGroup parent) {
        MyGridImageView imageView = null;
        // Read before the recycle check; a null item with no recycled view yields a null view.
        FeedItem feedItem = (FeedItem)items.get(position);
        if (targetView == null) {
            if (feedItem == null)
                return imageView;
            imageView = new MyGridImageView(activity,true);
            imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
            imageView.setAdjustViewBounds(false);
        } else {
            imageView = (MyGridImageView)targetView;
        }
        // The cell size is passed twice, as width and height, to both the URL builder and the
        // loader, matching the square layout given to new cells.
        activity.imageLoader.loadImage(activity,
          PageLoader.getImageUrl(this.activity, feedItem.image, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)), imageView, this.activity.defaultImage,  CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView), null, 0);
        imageView.setClickable(true);
        // A new listener on every bind, so a recycled cell reports the feed item now at its
        // position.
        imageView.setOnClickListener(new GridItemClickListener(this, feedItem));
        return imageView;
    }
}
