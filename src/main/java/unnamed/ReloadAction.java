package unnamed;

/** Asks a page to load its data again. */
public interface ReloadAction
{
  void onReload();
}
