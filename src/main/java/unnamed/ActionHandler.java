package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import cn.zhui.client2880658.R;

/** Routes an ActionItem to the page task or activity of its type. */
public final class ActionHandler
{
  public static void handleAction(Context context, ActionItem item, InnerItem innerItem)
  {
    // Type 10 is the content of its source id; every other type opens a module page until its
    // own screen joins this table.
    if (item.type == 10)
      item.pageId = item.sourceId;
    new ActionTask(context, item, "", 0, innerItem, null, null).execute();
  }

  /** Runs the one action of a group, or lets the user pick among several. */
  static void runGroup(Context context, LoadResult group)
  {
    if (!group.success || group.actions.size() != 1)
      showError((Activity)context, group.message, group);
    else
      handleAction(context, (ActionItem)group.actions.get(0), null);
  }

  /** Shows the server's message; with a result that offers actions, the user can pick one. */
  public static void showError(Activity activity, String message, LoadResult result)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.label_message_dialog);
    if (result != null && result.actions.size() > 0)
    {
      CharSequence[] titles = new CharSequence[result.actions.size()];
      for (int i = 0; i < titles.length; i++)
        titles[i] = ((ActionItem)result.actions.get(i)).title;
      builder.setTitle(message).setItems(titles, (dialog, which) -> handleAction(activity, (ActionItem)result.actions.get(which), null));
    }
    else
    {
      builder.setMessage(message).setPositiveButton(R.string.button_ok, null);
    }
    builder.show();
  }
}
