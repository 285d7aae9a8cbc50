package unnamed;

/** A page an embedded web view visited: its address, whether it was posted, whether back may return to it. */
public final class HistoryItem
{
  public final String url;
  public final boolean posted;
  public final boolean backable;

  public HistoryItem(String url, boolean posted, boolean backable)
  {
    this.url = url;
    this.posted = posted;
    this.backable = backable;
  }
}
