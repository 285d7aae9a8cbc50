package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.zhui.client2880658.BaseActivity;

/** A list of rows with images loaded as the options say; each row comes from getItemView. */
public abstract class ImageOptionsListAdapter extends BaseAdapter
{
  protected final ImageOptions imageOptions;

  protected ImageOptionsListAdapter(BaseActivity activity, ImageOptions imageOptions, List items)
  {
    this.imageOptions = imageOptions;
  }

  protected abstract View getItemView(int position, View convertView, ViewGroup parent);

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    return getItemView(position, convertView, parent);
  }
}
