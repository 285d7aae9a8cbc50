/*
 * Removes one photo from the album when its thumbnail is tapped. For type 1 photos it also
 * unchecks the matching selection entries, then updates the stored count, the count text and the
 * grid.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopAlbumView;

final class RemovePhotoListener implements View.OnClickListener
{

    /**
     * @param adapter 缩略图数据框
     * @param position int
     */
    RemovePhotoListener(AlbumAdapter adapter, int position)
    {
        adapter_ = adapter;
        position_ = position;
    }

    /**
     * 界面点击事件处理
     *
     * @param v View
     */
    @Override
    public final void onClick(View v)
    {
        AlbumItem item = (AlbumItem)WeShopAlbumView.getPhotos(adapter_.albumView_).get(position_);
        if(item.type == 1)
        {
            for(int i = 0; i < WeShopAlbumView.getSelection(adapter_.albumView_).ids.size(); i++)
            {
                // Selection ids are turned into strings and compared with the photo's id; every
                // match is unchecked, not just the first.
                if((WeShopAlbumView.getSelection(adapter_.albumView_).ids.get(i) + "").equals(((AlbumItem)WeShopAlbumView.getPhotos(adapter_.albumView_).get(position_)).id))
                {
                    WeShopAlbumView.getSelection(adapter_.albumView_).checked.set(i, false);
                }
            }
            WeShopAlbumView.getSelectionAdapter(adapter_.albumView_).notifyDataSetChanged();
        }
        WeShopAlbumView.getPhotos(adapter_.albumView_).remove(position_);
        WeShopAlbumView.setPhotoCount(adapter_.albumView_, adapter_.getCount());
        // Counts come from adapter.getCount after the removal: with 5 list entries left, the
        // stored count is 4 and the text reads 4/9.
        WeShopAlbumView.getCountText(adapter_.albumView_).setText(adapter_.getCount() + "/9");
        WeShopAlbumView.getGridAdapter(adapter_.albumView_).notifyDataSetChanged();
    }

    private int position_;

    private AlbumAdapter adapter_;
}
