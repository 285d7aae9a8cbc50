package unnamed;

/** What the menu bar's action entry (type 102) runs: the host's own action. */
public interface MenuCallback
{
  void onAction();
}
