package cn.zhui.client2880658;

/** What an HTML-mode page reaches as "zhuievent". */
public final class JavascriptInterface
{
  public JavascriptInterface(HtmlModeActivity activity)
  {
  }
}
