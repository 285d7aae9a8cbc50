/*
 * Applies a freshly loaded page to the full list view on the main thread. It hides the loading
 * footer and clears both backing lists when the view is in reset state. It then appends the page's
 * feed items, or its content items if there are no feed items. For later pages it notifies the
 * existing adapter; on page 1 it installs a new adapter. It ends by calling the view's refresh and
 * clearing the loading flag, which lets the scroll listener start the next load.
 */
package unnamed;

import android.view.View;
import cn.zhui.client2880658.view.CListFullView;

import java.util.ArrayList;

public final class CListFullUpdateRunnable
  implements Runnable
{
  private CListFullView fullView;

  public CListFullUpdateRunnable(CListFullView fullView)
  {
    this.fullView = fullView;
  }

  public final void run()
  {
    CListFullView.getLoadingFooter(this.fullView).setVisibility(View.GONE);
    // A reset discards rows from earlier pages, so the new page replaces them.
    if (CListFullView.isReset(this.fullView))
    {
      CListFullView.getItemList(this.fullView).clear();
      CListFullView.getContentList(this.fullView).clear();
    }
    else
    {
      // When the last row is a loading footer and there is one page in total, the adapter is
      // pointed at the list and notified before new rows are appended.
      if ((CListFullView.getItemList(this.fullView).size() > 0) && ((CListFullView.getItemList(this.fullView).get(-1 + CListFullView.getItemList(this.fullView).size()) instanceof ItemLoadingFooter)) && (CListFullView.getPageCount(this.fullView) == 1))
      {
        ItemListAdapter adapter = (ItemListAdapter)CListFullView.getListView(this.fullView).getAdapter();
        adapter.items = CListFullView.getItemList(this.fullView);
        adapter.notifyDataSetChanged();
      }
      if ((CListFullView.getContentList(this.fullView).size() > 0) && ((CListFullView.getContentList(this.fullView).get(-1 + CListFullView.getContentList(this.fullView).size()) instanceof ContentLoadingFooter)) && (CListFullView.getPageCount(this.fullView) == 1))
      {
        ContentListAdapter adapter = (ContentListAdapter)CListFullView.getListView(this.fullView).getAdapter();
        adapter.items = CListFullView.getContentList(this.fullView);
        adapter.notifyDataSetChanged();
      }
    }
    // Feed items take priority; content items are used only when the page has no feed items.
    if (CListFullView.getPageData(this.fullView).items.size() > 0)
    {
      for (FeedItem feedItem : (ArrayList<FeedItem>)CListFullView.getPageData(this.fullView).items)
        CListFullView.getItemList(this.fullView).add(feedItem);
      // From page 2 on, rows are added through the adapter already set, and a failed cast is
      // ignored. Page 1 gets a new adapter.
      if (CListFullView.getPage(this.fullView) > 1)
        try
        {
          ItemListAdapter adapter = (ItemListAdapter)CListFullView.getListView(this.fullView).getAdapter();
          adapter.items = CListFullView.getItemList(this.fullView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      else
        CListFullView.getListView(this.fullView).setAdapter(new ItemListAdapter(this.fullView, CListFullView.getContext(this.fullView), CListFullView.getItemLayout(this.fullView), CListFullView.getItemList(this.fullView)));
    }
    else if (CListFullView.getPageData(this.fullView).contents.size() > 0)
    {
      for (ContentItem contentItem : (ArrayList<ContentItem>)CListFullView.getPageData(this.fullView).contents)
        CListFullView.getContentList(this.fullView).add(contentItem);
      if (CListFullView.getPage(this.fullView) > 1)
        try
        {
          ContentListAdapter adapter = (ContentListAdapter)CListFullView.getListView(this.fullView).getAdapter();
          adapter.items = CListFullView.getContentList(this.fullView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      else
        CListFullView.getListView(this.fullView).setAdapter(new ContentListAdapter(this.fullView, CListFullView.getContext(this.fullView), CListFullView.getItemLayout(this.fullView), CListFullView.getContentList(this.fullView)));
    }
    CListFullView.refresh(this.fullView);
    // Cleared last, so no further load starts before this update has finished.
    CListFullView.setLoading(this.fullView, false);
  }
}
