package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopMessageHistoryListView;

/** The send button of a conversation: the message goes out on a work thread. */
public final class MessageHistoryPresenter
  implements View.OnClickListener
{
  final WeShopMessageHistoryListView view;

  public MessageHistoryPresenter(WeShopMessageHistoryListView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View button)
  {
    new Thread(new MessageSendTask(this)).start();
  }
}
