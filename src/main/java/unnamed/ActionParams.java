/*
 * Holds one label and value pair in public fields; the ActionView argument is not kept.
 */
package unnamed;

import cn.zhui.client2880658.view.ActionView;

public final class ActionParams
{
  public String label;
  public String value;

  public ActionParams(ActionView actionView, String label, String value)
  {
    this.label = label;
    this.value = value;
  }
}
