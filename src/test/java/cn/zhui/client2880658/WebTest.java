/*
 * Robolectric tests of the action form, the image strip of a friend feed, a web page inside a
 * screen, and the HTML-mode screen with its floating controls. They run on a screen 880dp high.
 * Each test opens its screen through TestServer.openFrom and checks what a tap starts: the
 * intent's extras, a dialog's text, or whether the screen is finishing. The next screen itself is
 * not built. nextPage waits for such an intent and returns the ModulePage it carries.
 */
package cn.zhui.client2880658;

import static cn.zhui.client2880658.TestServer.alert;
import static cn.zhui.client2880658.TestServer.find;
import static cn.zhui.client2880658.TestServer.openFrom;
import static cn.zhui.client2880658.TestServer.press;
import static cn.zhui.client2880658.TestServer.tap;
import static cn.zhui.client2880658.TestServer.texts;
import static cn.zhui.client2880658.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2880658.component.LayoutImageView;
import cn.zhui.client2880658.view.ActionView;
import cn.zhui.client2880658.view.InnerWebView;
import cn.zhui.client2880658.view.WeShopFriendDynamicView;
import unnamed.ActionItem;
import unnamed.ModulePage;

/** The action form, the image strip and a web page inside a screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h880dp")
public class WebTest
{
  /**
   * The screens load their forms and pages while this rule runs.
   */
  @Rule
  public final ExternalResource server = TestServer.running();

  private static ModulePage nextPage(BaseActivity from) throws Exception
  {
    Intent[] started = new Intent[1];
    // getNextStartedActivity consumes the intent it returns, so the lambda keeps it in the
    // one-slot array.
    waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
    return (ModulePage)started[0].getSerializableExtra("ModulePage");
  }

  @Test
  public void theActionFormCapsItsTextAndRunsItsFirstActionWithTheForm() throws Exception
  {
    BaseActivity form = openFrom("更多内容", "意见反馈", BaseActivity.class);
    waitFor(() -> texts(form.contentLayout).contains("提交反馈"));
    assertTrue(texts(form.contentLayout).containsAll(List.of("联系客服", "匿名提交", "希望回复")));
    EditText input = find(form.contentLayout, EditText.class);
    TextView counter = form.findViewById(R.id.input_item_counter);
    input.setText("好".repeat(150));
    // Input over 140 characters is cut to 140; a 150-character text keeps 140.
    assertEquals(140, input.getText().length());
    assertEquals("140/140", counter.getText().toString());
    // At the cap the counter turns opaque red; at 2/140 it goes back to the theme's dark text
    // colour.
    assertEquals(0xFFFF0000, counter.getCurrentTextColor());
    input.setText("好茶");
    assertEquals("2/140", counter.getText().toString());
    assertEquals(form.getColor(R.color.text_dark), counter.getCurrentTextColor());

    // The first CheckBox found is the one that adds Anonymous=1 to the param.
    find(form.contentLayout, CheckBox.class).setChecked(true);
    tap(form.contentLayout, "提交反馈");
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = shadowOf(form).getNextStartedActivity()) != null);
    // The form's values are appended to the first action's param: the flag, the text
    // percent-encoded as UTF-8, and the form id.
    assertEquals("&Anonymous=1&Text=%E5%A5%BD%E8%8C%B6&FormID=feedback", ((ActionItem)started[0].getSerializableExtra("ActionItem")).actionParam);
  }

  @Test
  public void anImageOfTheActionFormOpensInTheImageDialog() throws Exception
  {
    BaseActivity form = openFrom("更多内容", "意见反馈", BaseActivity.class);
    waitFor(() -> texts(form.contentLayout).contains("提交反馈"));
    ViewGroup rows = (ViewGroup)find(form.contentLayout, ActionView.class).getChildAt(0);
    // Child 2 of the first row group is the sample image. It opens ImageViewDialogActivity, with
    // the image path as SourceID.
    rows.getChildAt(2).performClick();
    Intent dialog = shadowOf(form).getNextStartedActivity();
    assertEquals(ImageViewDialogActivity.class.getName(), dialog.getComponent().getClassName());
    assertEquals("/image/feedback_sample.png", dialog.getStringExtra("SourceID"));
  }

  @Test
  public void theFormOptionsListActionsLoadMoreAndClose() throws Exception
  {
    BaseActivity form = openFrom("更多内容", "意见反馈", BaseActivity.class);
    waitFor(() -> texts(form.contentLayout).contains("更多"));
    tap(form.contentLayout, "更多");
    AlertDialog options = alert();
    ListView items = options.getListView();
    // The options menu lists three items, and the test drives them by position.
    assertEquals(List.of("关于我们", "加载更多", "关闭"), List.of(items.getAdapter().getItem(0), items.getAdapter().getItem(1), items.getAdapter().getItem(2)));
    shadowOf(items).performItemClick(0);
    // Item 0 opens a module page whose URL ends in "=about"; item 2 finishes the form.
    assertTrue(nextPage(form).pageUrl.endsWith("=about"));

    tap(form.contentLayout, "更多");
    shadowOf(alert().getListView()).performItemClick(2);
    assertTrue(form.isFinishing());
  }

  @Test
  public void tappingTheNthImageOfAStripOpensItInTheViewer() throws Exception
  {
    TestServer.login("zhangsan", "123456");
    BaseActivity feed = openFrom("会员中心", "朋友动态", BaseActivity.class);
    WeShopFriendDynamicView view = find(feed.getWindow().getDecorView(), WeShopFriendDynamicView.class);
    // getLoadMoreState is the helper that returns the feed's ListView.
    ListView list = WeShopFriendDynamicView.getLoadMoreState(view);
    LayoutImageView strip = find(list.getAdapter().getView(1, null, list), LayoutImageView.class);
    assertEquals(2, strip.getChildCount());
    // Clicking the second image of the two-image strip opens that image's own path, not the first
    // one's.
    strip.getChildAt(1).performClick();
    Intent viewer = shadowOf(feed).getNextStartedActivity();
    assertEquals(ImageViewDialogActivity.class.getName(), viewer.getComponent().getClassName());
    assertEquals("/image/teapot.png", viewer.getStringExtra("SourceID"));
  }

  @Test
  public void aPageInsideAScreenRoutesAppLinksAndAsksBeforeADownload() throws Exception
  {
    BaseActivity screen = openFrom("更多内容", "茶庄主页", BaseActivity.class);
    InnerWebView web = find(screen.contentLayout, InnerWebView.class);
    assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/shoploc/page?locId=201"));
    // A plain http link is left to the web view (false), while the actiongroup scheme is taken
    // over and opens a module page.
    assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.com/tea"));
    assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:1"));
    assertTrue(nextPage(screen).pageUrl.endsWith("=news"));

    // A download is not started at once; the screen first asks, and only the positive button
    // starts an ACTION_VIEW intent.
    shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1/media/shop_song.wav", "", "", "audio/wav", 100);
    assertEquals("要下载这个文件吗？", texts(alert().getWindow().getDecorView()).get(1));
    press(alert(), DialogInterface.BUTTON_POSITIVE);
    Intent download = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, download.getAction());
  }

  @Test
  public void htmlModeShowsItsPageControlsAlertsAndPopupAndGoesBackBeforeAskingToClose() throws Exception
  {
    HtmlModeActivity screen = openFrom("更多内容", "茶庄网页", HtmlModeActivity.class);
    // The popup's click listener is only set once the page setup has run, so the test waits for it
    // before reading the controls.
    waitFor(() -> screen.webView != null && HtmlModeActivity.getPopupView(screen).hasOnClickListeners());
    assertTrue(shadowOf(screen.webView).getLastLoadedUrl().endsWith("/shoploc/page?locId=201"));
    assertEquals(View.VISIBLE, HtmlModeActivity.getToolbar(screen).getVisibility());
    assertEquals(View.GONE, HtmlModeActivity.getHiddenControl(screen).getVisibility());

    // onJsAlert returns true, so the page's alert is shown in the app's own dialog, with the
    // message as its second text.
    assertTrue(shadowOf(screen.webView).getWebChromeClient().onJsAlert(screen.webView, "", "欢迎光临", new JsResult(result -> {})));
    assertEquals("欢迎光临", texts(alert().getWindow().getDecorView()).get(1));
    press(alert(), DialogInterface.BUTTON_NEGATIVE);

    HtmlModeActivity.getPopupView(screen).performClick();
    // The popup starts a type-293 action and hides itself.
    assertEquals(293, ((ActionItem)shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
    assertEquals(View.GONE, HtmlModeActivity.getPopupView(screen).getVisibility());

    shadowOf(screen.webView).setCanGoBack(true);
    // While the web view can go back, the control goes back one page; with no history left it asks
    // to close the app instead.
    HtmlModeActivity.getRefreshControl(screen).performClick();
    assertEquals(1, shadowOf(screen.webView).getGoBackInvocations());
    shadowOf(screen.webView).setCanGoBack(false);
    HtmlModeActivity.getRefreshControl(screen).performClick();
    AlertDialog close = alert();
    assertEquals("要关闭应用吗？", texts(close.getWindow().getDecorView()).get(1));
    press(close, DialogInterface.BUTTON_NEGATIVE);
    // Answering no keeps the screen open.
    assertFalse(screen.isFinishing());
  }

  @Test
  public void oneTapOnTheFloatingControlAsksToCloseOnce() throws Exception
  {
    HtmlModeActivity screen = openFrom("更多内容", "茶庄网页", HtmlModeActivity.class);
    waitFor(() -> screen.webView != null);
    View control = HtmlModeActivity.getRefreshControl(screen);
    // Dialogs shown earlier are counted first, so only the one this gesture opens is measured.
    int shown = ShadowAlertDialog.getShownDialogs().size();
    control.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    // A down and an up at the same point, 10 ms apart, count as one tap, and that tap must open
    // exactly one dialog.
    control.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(shown + 1, ShadowAlertDialog.getShownDialogs().size());
  }

  /** A page without controls and without a popup icon: no popup shows, and Back asks to close. */
  @Test
  public void backOnAPageWithoutControlsAsksToClose() throws Exception
  {
    HtmlModeActivity screen = openFrom("更多内容", "壶艺馆网页", HtmlModeActivity.class);
    waitFor(() -> screen.webView != null);
    assertEquals(View.GONE, HtmlModeActivity.getToolbar(screen).getVisibility());
    assertEquals(View.GONE, HtmlModeActivity.getPopupView(screen).getVisibility());
    // Without a web history, Back goes straight to the close question.
    screen.onBackPressed();
    assertEquals("要关闭应用吗？", texts(alert().getWindow().getDecorView()).get(1));
  }
}
