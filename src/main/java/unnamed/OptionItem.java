/*
 * Pairs a menu label with the actionType that OptionListAdapter uses as the item id and to choose
 * a click listener.
 */
package unnamed;

import cn.zhui.client2880658.OptionListActivity;

public final class OptionItem
{
  String label = "";
  int actionType = 0;

  public OptionItem(OptionListActivity activity, String label, int actionType)
  {
    this.label = label;
    this.actionType = actionType;
  }
}
