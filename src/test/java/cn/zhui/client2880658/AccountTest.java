/*
 * Robolectric tests that drive the account screens against the test server: password login,
 * old-password and password checks on change, renaming, the account menu, logout and phone login
 * with an SMS code. Each screen is opened with the same extra the account menu sends; fill types
 * into two fields and taps a button found by its text. Server replies arrive off the main thread,
 * so results are awaited with waitFor, mostly on the latest toast or on the screen finishing. The
 * tests check the stored login in both ServerConfig and the "login" shared preferences.
 */
package cn.zhui.client2880658;

import android.content.Context;
import static cn.zhui.client2880658.TestServer.alert;
import static cn.zhui.client2880658.TestServer.find;
import static cn.zhui.client2880658.TestServer.press;
import static cn.zhui.client2880658.TestServer.tap;
import static cn.zhui.client2880658.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2880658.view.WeShopLoginView;
import unnamed.ApiClient;
import unnamed.HttpClient;
import unnamed.ServerConfig;

/** Logins, the account menu, password and user name changes, and the account button. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest
{
  /**
   * Each test runs inside the ExternalResource that TestServer.running returns, and all server
   * replies below come from it.
   */
  @Rule
  public final ExternalResource server = TestServer.running();

  /** Opens an account screen as the account menu does. */
  private static <T extends Activity> T open(Class<T> screen)
  {
    // setup() carries the screen through create, start and resume, so its views exist when the
    // test reads them.
    return Robolectric.buildActivity(screen, new Intent().putExtra("isExtends", true)).setup().get();
  }

  /** Types a text into each of the screen's two fields and taps its button. */
  private static void fill(Activity screen, int[] fields, String button, String first, String second)
  {
    // The decor view is the window's root, so both field ids and the button are found wherever the
    // screen puts them.
    View root = screen.getWindow().getDecorView();
    ((EditText)root.findViewById(fields[0])).setText(first);
    ((EditText)root.findViewById(fields[1])).setText(second);
    tap(root, button);
  }

  /**
   * Field ids in the order fill takes them: first is the user name or old password, second the
   * password or new password.
   */
  private static final int[] LOGIN = { R.id.login_username, R.id.login_password };
  private static final int[] PASSWORD = { R.id.change_password_old, R.id.change_password_new };
  private static final int[] USERNAME = { R.id.change_username_name, R.id.change_username_password };

  private static void toast(String text) throws Exception
  {
    // The toast shows only after the server replies, so the text is polled instead of read once.
    waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void passwordLoginStoresTheLogin() throws Exception
  {
    LoginActivity login = open(LoginActivity.class);
    // With an empty password the screen must not finish; the sleep and the main looper idle give
    // any request time to end before isFinishing is checked.
    fill(login, LOGIN, "登录", "zhangsan", "");
    Thread.sleep(300);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(login.isFinishing());

    fill(login, LOGIN, "登录", "zhangsan", "wrong");
    toast("用户名或密码错误");
    assertFalse(login.isFinishing());

    fill(login, LOGIN, "登录", "zhangsan", "123456");
    waitFor(login::isFinishing);
    // A good login finishes the screen with RESULT_OK for the screen that opened it.
    assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    SharedPreferences saved = login.getSharedPreferences("login", Context.MODE_PRIVATE);
    // The login string is written both to ServerConfig and to the "login" preferences, and it is
    // 32 characters long.
    assertEquals(ServerConfig.loginString, saved.getString("loginstr", ""));
    assertEquals(32, ServerConfig.loginString.length());
    assertEquals("zhangsan", saved.getString("username", ""));
  }

  @Test
  public void changePasswordChecksTheOldOne() throws Exception
  {
    // Logs lisi in first, since the password change is made for the logged-in user.
    TestServer.login("lisi", "abc888");
    ChangePasswordActivity change = open(ChangePasswordActivity.class);
    fill(change, PASSWORD, "确认修改", "wrong", "new888");
    toast("原密码错误");
    fill(change, PASSWORD, "确认修改", "abc888", "new888");
    toast("密码已修改");
    waitFor(change::isFinishing);
    // Logging in with the new password shows the change was stored on the server, not only
    // reported by a toast.
    TestServer.login("lisi", "new888");
  }

  @Test
  public void changeUsernameSavesTheNewName() throws Exception
  {
    TestServer.login("zhangsan", "123456");
    ChangeUsernameActivity change = open(ChangeUsernameActivity.class);
    fill(change, USERNAME, "确认修改", "zhangsan2", "wrong");
    toast("密码错误");
    fill(change, USERNAME, "确认修改", "zhangsan2", "123456");
    toast("用户名已修改");
    waitFor(change::isFinishing);
    // The new name is also written to the "login" preferences under "username".
    assertEquals("zhangsan2", change.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""));
    TestServer.login("zhangsan2", "123456");
    // The home page, addresses and orders stay the user's.
    assertTrue(ApiClient.getHomePage(change, "", 1, 20).result.success);
    assertEquals(2, ApiClient.getReceivers(change).receivers.size());
    // The order list is fetched by a hand-built URL with the common parameters, which carry the
    // current login.
    String orders = ServerConfig.getBaseUrl(change, "") + "/weshop/order/WsOrderList.aspx?FilterType=0" + ServerConfig.getCommonParams(change);
    assertEquals(3, HttpClient.request(null, orders, 0, false, false).getJSONArray("Orders").length());
  }

  /** The option menu's account row leads to the account menu, whose rows open their screens. */
  @Test
  public void accountMenuOpensItsScreens() throws Exception
  {
    OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class).setup().get();
    tap(options.listView, "账户管理");
    // The account row first asks for a confirmation; the positive button goes on to the account
    // menu.
    press(alert(), DialogInterface.BUTTON_POSITIVE);
    Intent menu = shadowOf(options).getNextStartedActivity();
    assertEquals(ManageAccountActivity.class.getName(), menu.getComponent().getClassName());
    ManageAccountActivity account = Robolectric.buildActivity(ManageAccountActivity.class, menu).setup().get();
    assertEquals("账户管理", account.getTitle().toString());
    ListView rows = account.listView;
    // Rows in list order: rename, change password, login, user info.
    List<Class<?>> screens = List.of(ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class);
    for (int i = 0; i < screens.size(); i++)
    {
      // Clicking each row by its child view needs the list laid out, which setup() above did.
      rows.performItemClick(rows.getChildAt(i), i, i);
      Intent started = shadowOf(account).getNextStartedActivity();
      assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
      // Each screen is started with isExtends true, the same extra open() sends.
      assertTrue(started.getBooleanExtra("isExtends", false));
    }
  }

  @Test
  public void accountButtonLogsOutOrOffersLogin() throws Exception
  {
    TestServer.login("zhangsan", "123456");
    UserInfoActivity info = open(UserInfoActivity.class);
    tap(info.getWindow().getDecorView(), "账户");
    // Confirming logs out: the login string is cleared in memory and in the preferences, and the
    // screen finishes with result code 1.
    press(alert(), DialogInterface.BUTTON_POSITIVE);
    assertEquals("", ServerConfig.loginString);
    // The default "x" makes the assertion fail if the key is missing, so the key must be present
    // and empty.
    assertEquals("", info.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "x"));
    assertEquals(1, shadowOf(info).getResultCode());
    assertTrue(info.isFinishing());

    // A second screen opens logged out; the account button now shows a not-logged-in message, and
    // its neutral button starts the phone login screen and finishes this one.
    UserInfoActivity loggedOut = open(UserInfoActivity.class);
    tap(loggedOut.getWindow().getDecorView(), "账户");
    assertEquals("您还没有登录", shadowOf(alert()).getMessage().toString());
    press(alert(), DialogInterface.BUTTON_NEUTRAL);
    assertEquals(RegActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
    assertTrue(loggedOut.isFinishing());
  }

  /** A short number is refused; the code the server sends logs in, a wrong one is refused. */
  @Test
  public void phoneLoginWithSmsCode() throws Exception
  {
    RegActivity reg = open(RegActivity.class);
    WeShopLoginView view = find(reg.getWindow().getDecorView(), WeShopLoginView.class);
    // The login view fills the width of its screen.
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
    // Seven digits are refused with a toast before any request is sent, so no wait is needed.
    WeShopLoginView.getPhoneEdit(view).setText("1380013");
    tap(view, "获取验证码");
    assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());

    // Only the code sent now counts, not one an earlier run left in the log.
    Files.deleteIfExists(Paths.get("stubs/sms.log"));
    WeShopLoginView.getPhoneEdit(view).setText("13700137000");
    tap(view, "获取验证码");
    // A countdown text on the button shows the code was asked for; the button stays disabled while
    // it runs.
    waitFor(() -> WeShopLoginView.getSendCodeButton(view).getText().toString().endsWith("秒后重新获取"));
    assertFalse(WeShopLoginView.getSendCodeButton(view).isEnabled());
    String[] sent = new String[1];
    // A one-element array lets the lambda keep the code it found; polling goes on until the stub
    // server has logged a code for this phone.
    waitFor(() -> (sent[0] = sentCode("13700137000")) != null);

    // A code that surely differs from the one sent: 111111 if 000000 was sent, else 000000.
    WeShopLoginView.getCodeEdit(view).setText("000000".equals(sent[0]) ? "111111" : "000000");
    tap(view, "登录");
    toast("验证码错误");
    WeShopLoginView.getCodeEdit(view).setText(sent[0]);
    tap(view, "登录");
    toast("登录成功");
    waitFor(reg::isFinishing);
    // A successful phone login sets a 32-character user token.
    assertEquals(32, MyApplication.userToken.length());
    // The phone registered a new user, who can collect a shop.
    BaseActivity home = TestServer.openFrom("会员中心", "李四的主页", BaseActivity.class);
    tap(home.contentLayout, "收藏本店");
    waitFor(() -> TestServer.texts(home.contentLayout).contains("收藏人气 4"));
  }

  /** The last code the stub server wrote to its SMS log for phone, or null. */
  private static String sentCode(String phone)
  {
    // Stays null if no line names the phone, which keeps the waitFor above polling.
    String code = null;
    List<String> lines;
    try
    {
      // A log that does not exist yet throws IOException and so also gives null.
      lines = Files.readAllLines(Paths.get("stubs/sms.log"));
    }
    catch (java.io.IOException e)
    {
      return null;
    }
    for (String line : lines)
      if (line.contains(" " + phone + " "))
        code = line.substring(line.lastIndexOf(' ') + 1);
    return code;
  }

  /** The login view's links open their content; without a source id they say there is no connection. */
  @Test
  public void loginLinksOpenTheirContent() throws Exception
  {
    RegActivity reg = open(RegActivity.class);
    tap(reg.getWindow().getDecorView(), "隐私政策");
    // The privacy link starts a content screen, whose title is awaited once it loads.
    Intent started = shadowOf(reg).getNextStartedActivity();
    BaseActivity content = Robolectric.buildActivity(BaseActivity.class, started).setup().get();
    waitFor(() -> "隐私政策".equals(content.getTitle().toString()));

    // With an empty first link source id the user agreement link opens nothing and shows a
    // could-not-connect toast.
    MyApplication.firstLinkSourceId = "";
    tap(reg.getWindow().getDecorView(), "用户协议");
    assertEquals("暂时无法连接，请稍后再试", ShadowToast.getTextOfLatestToast());
  }
}
