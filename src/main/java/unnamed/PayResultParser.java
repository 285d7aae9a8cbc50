package unnamed;

import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The result string of the payment SDK: "resultStatus={N};memo={..};result={content&sign=".."}".
 * Its content is signed as the SHA-256 of the content and the payment's key.
 */
final class PayResultParser
{
  private final String content;
  private final String sign;

  PayResultParser(String result)
  {
    Matcher body = Pattern.compile("result=\\{(.*)\\}$").matcher(result);
    String signed = body.find() ? body.group(1) : "";
    Matcher sign = Pattern.compile("&sign_type=\"[^\"]*\"&sign=\"([0-9a-f]*)\"").matcher(signed);
    this.sign = sign.find() ? sign.group(1) : null;
    this.content = this.sign == null ? signed : signed.substring(0, sign.start());
  }

  /** 1 when the result carries content whose signature does not match the key, else 0. */
  int checkSign(String key)
  {
    if (this.content.equals(""))
      return 0;
    return this.sign != null && this.sign.equals(sha256(this.content + key)) ? 0 : 1;
  }

  static String sha256(String text)
  {
    try
    {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8")))
        hex.append(String.format("%02x", b));
      return hex.toString();
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }
}
