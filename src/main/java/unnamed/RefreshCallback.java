package unnamed;

/** Asks a page to apply its state to its host again. */
public interface RefreshCallback
{
  void onRefresh();
}
