package unnamed;

import android.app.Activity;

/**
 * Stand-in for the UnionPay-style payment plugin's starter, which can't be had here. It answers
 * -1 (plugin not installed) unless a test's own call sets answerStarted; then 0.
 */
public final class PayQuery
{
  // Only tests set this.
  public static boolean answerStarted;

  public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode)
  {
    return answerStarted ? 0 : -1;
  }
}
