package unnamed;

/** What a page does when a key of its activity is pressed, before the activity's own handling. */
public interface KeyActionListener
{
  void onKey(int keyCode);
}
