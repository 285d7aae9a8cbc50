/*
 * Runs on the view's handler after a page load reports failure. It first passes the failed result
 * to the view, then replaces the list's adapter with a one-row adapter whose only entry is the
 * failure message.
 */
package unnamed;

import cn.zhui.client2880658.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class CListFullAdapterRunnable
  implements Runnable
{
  private CListFullLoadRunnable loadRunnable;
  private LoadResult loadResult;
  private String message;

  CListFullAdapterRunnable(CListFullLoadRunnable loadRunnable, LoadResult loadResult, String message)
  {
    this.loadRunnable = loadRunnable;
    this.loadResult = loadResult;
    this.message = message;
  }

  public final void run()
  {
    this.loadRunnable.fullView.handleLoadResult(this.loadResult);
    // Shows the failure message as the only list entry
    ArrayList rows = new ArrayList();
    HashMap row = new HashMap();
    row.put("text", this.message);
    rows.add(row);
    SimpleListAdapter adapter = new SimpleListAdapter(CListFullView.getContext(this.loadRunnable.fullView), rows, 2130903103, new String[] { "text" }, new int[] { 2131361860 });
    CListFullView.getListView(this.loadRunnable.fullView).setAdapter(adapter);
  }
}
