package unnamed;

import cn.zhui.client2880658.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Posted after a failed load: passes the result on, then shows its message.
 */
final class CListFullAdapterRunnable
  implements Runnable
{
  private CListFullLoadRunnable loadRunnable;
  private LoadResult loadResult;
  private String message;

  CListFullAdapterRunnable(CListFullLoadRunnable paramLoadRunnable, LoadResult paramLoadResult, String paramString)
  {
    this.loadRunnable = paramLoadRunnable;
    this.loadResult = paramLoadResult;
    this.message = paramString;
  }

  public final void run()
  {
    this.loadRunnable.fullView.handleLoadResult(this.loadResult);
    // Shows the failure message as the only list entry
    ArrayList localArrayList = new ArrayList();
    HashMap localHashMap = new HashMap();
    localHashMap.put("text", this.message);
    localArrayList.add(localHashMap);
    SimpleListAdapter localSimpleListAdapter = new SimpleListAdapter(CListFullView.getContext(this.loadRunnable.fullView), localArrayList, 2130903103, new String[] { "text" }, new int[] { 2131361860 });
    CListFullView.getListView(this.loadRunnable.fullView).setAdapter(localSimpleListAdapter);
  }
}
