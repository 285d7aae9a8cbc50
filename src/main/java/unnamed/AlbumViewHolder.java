package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopAlbumView;

/** The camera cell of the photo picker. */
public final class AlbumViewHolder
{
  final WeShopAlbumView albumView;

  public AlbumViewHolder(WeShopAlbumView albumView, View camera)
  {
    this.albumView = albumView;
    camera.setOnClickListener(new CameraClickListener(this));
  }
}
