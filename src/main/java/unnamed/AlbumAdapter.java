/*
 * Feeds a grid with thumbnails from the photo list that WeShopAlbumView exposes through getPhotos.
 * It reads that list live on every call and keeps no copy of it. getView inflates or reuses a
 * cell, loads the image for entries of type 1, and attaches a RemovePhotoListener bound to the
 * cell's position, so a tap on a cell removes that entry and updates the counts.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopAlbumView;

/**
 * 缩略图数据框
 */
public final class AlbumAdapter extends BaseAdapter
{

    /**
     * @param albumView 缩略图控件
     */
    public AlbumAdapter(WeShopAlbumView albumView)
    {
        albumView_ = albumView;
    }

    /**
     * 获取数据项对象
     *
     * @param position int
     * @return Object AlbumItem
     */
    @Override
    public final Object getItem(int position)
    {
        return (AlbumItem)WeShopAlbumView.getPhotos(albumView_).get(position);
    }

    /**
     * 获取数据项数量
     *
     * @return int
     */
    @Override
    public final int getCount()
    {
        // Reports one fewer cell than the list holds, so the last list entry never gets a cell:
        // with 4 entries the grid shows positions 0 to 2.
        return (WeShopAlbumView.getPhotos(albumView_).size() - 1);
    }

    /**
     * 获取数据项ID
     *
     * @param position int
     * @return long
     */
    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    /**
     * 获取View
     *
     * @param position int
     * @param convertView View
     * @param parent ViewGroup
     * @return View
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        AlbumItem item = (AlbumItem)WeShopAlbumView.getPhotos(albumView_).get(position);
        if(item != null)
        {
            ImageView imageView = null;
            // A recycled cell carries its ImageView as its tag, which skips inflating and
            // findViewById; a view with no tag is inflated again.
            if(convertView != null && convertView.getTag() != null)
            {
                imageView = (ImageView)convertView.getTag();
            }
            else
            {
                LayoutInflater inflater = LayoutInflater.from(WeShopAlbumView.getActivity(albumView_));
                view = inflater.inflate(R.layout.product_create_selected_pic, null);
                imageView = (ImageView)view.findViewById(R.id.product_create_seleted_pic_id);
                view.setTag(imageView);
            }
            // Only entries of type 1 load an image, with item.id as the image source; for other
            // types the image view keeps whatever it already shows.
            if(item.type == 1)
            {
                WeShopAlbumView.getActivity(albumView_).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView_), item.id, imageView, null, 0, 0, null, 5);
            }
            // A fresh listener is set on every bind, so the position it captures follows the
            // latest rebind of the grid.
            view.setOnClickListener(new RemovePhotoListener(this, position));
        }
        return view;
    }

    /**
     * 缩略图控件
     */
    final WeShopAlbumView albumView_;
}
