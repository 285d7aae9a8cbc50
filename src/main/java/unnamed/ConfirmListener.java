package unnamed;

/** What a page does when the user confirms it is done with it. */
public interface ConfirmListener
{
  void onConfirm();
}
