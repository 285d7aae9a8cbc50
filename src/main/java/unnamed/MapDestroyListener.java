package unnamed;

/** Lets a page's map go when its activity ends. */
public interface MapDestroyListener
{
  void onDestroy();
}
