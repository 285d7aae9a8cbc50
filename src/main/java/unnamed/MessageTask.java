/*
 * Page task for a conversation. load fetches page 1, the newest page, of the conversation named by
 * the item's actionParam; status exposes its LoadResult; view wraps the loaded MessageHistory in a
 * WeShopMessageHistoryListView. Each override casts the page back to MessageHistory, so it relies
 * on load's result being passed in.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.Serializable;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.component.LayoutRelative;
import cn.zhui.client2880658.view.WeShopMessageHistoryListView;

/** Opens the newest page of the conversation that the item's actionParam names ("&toUID=N"; none is the shop's service). */
public final class MessageTask extends PageTask
{
  public MessageTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    super(context, item, mode, innerItem, container, layoutParams);
  }

  @Override
  Serializable load() throws Exception
  {
    // The first load always asks for page 1; actionParam is passed through unchanged as the
    // request's extra parameters.
    return MessageHistory.load(this.context, this.item.actionParam, 1);
  }

  @Override
  LoadResult status(Serializable page)
  {
    return ((MessageHistory)page).status;
  }

  @Override
  String extra()
  {
    // The fixed name this task gives PageTask for its loaded page.
    return "MessageHistory";
  }

  @Override
  View view(BaseActivity activity, Serializable page)
  {
    return new WeShopMessageHistoryListView(activity, this.item, (MessageHistory)page);
  }
}
