package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Alipay-style payment SDK (its secure payer), which can't be had here. It takes
 * the payment order and answers on the handler as the SDK does, with a result string. It answers
 * unpaid (cancelled, 6001) unless a test's own call sets answerPaid; then it answers 9000 with the
 * order signed by the key the order names.
 */
public final class PayCreator
{
  // Only tests set this.
  public static boolean answerPaid;

  public boolean pay(String orderInfo, Handler handler, int what, Activity activity)
  {
    String result;
    if (!answerPaid)
      result = "resultStatus={6001};memo={操作已经取消。};result={}";
    else
    {
      Matcher key = Pattern.compile("partner_key=\"([^\"]*)\"").matcher(orderInfo);
      String content = orderInfo + "&success=\"true\"";
      result = "resultStatus={9000};memo={};result={" + content + "&sign_type=\"SHA256\"&sign=\"" + PayResultParser.sha256(content + (key.find() ? key.group(1) : ""))
          + "\"}";
    }
    new Thread(() -> handler.sendMessage(Message.obtain(handler, what, result))).start();
    return true;
  }
}
