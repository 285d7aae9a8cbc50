package unnamed;

import android.view.View;

/** Runs the first action of a feed cell of an image grid. */
final class GridItemClickListener implements View.OnClickListener
{
  private final GridItemAdapter adapter;
  private final FeedItem item;

  GridItemClickListener(GridItemAdapter adapter, FeedItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View view)
  {
    this.item.open(this.adapter.activity);
  }
}
