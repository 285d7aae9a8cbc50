package unnamed;

import java.io.Serializable;

/**
 * Carries the page row whose action was chosen, when that row offers several actions, to the page
 * it opens.
 */
public final class InnerItem implements Serializable
{
  public final boolean inner;
  public final ActionItem action;
  public final PageItem item;

  public InnerItem(boolean inner, ActionItem action, PageItem item)
  {
    this.inner = inner;
    this.action = action;
    this.item = item;
  }
}
