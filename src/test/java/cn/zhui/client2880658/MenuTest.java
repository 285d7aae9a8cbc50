/*
 * Robolectric tests of the home screen's slide menu bar, the option list that the menu key opens,
 * logout, the update check and the notification settings. Each test starts the main activity
 * through TestServer helpers against the running server, taps rows by their text and reads the
 * recorded intents from the activity's shadow. When a screen's content must be checked, a recorded
 * intent is built into a live activity with Robolectric.buildActivity. animate() lets the slide
 * finish before visibility is read, while openOptions() and confirmLogout() share the path from
 * the menu key to the logout confirmation.
 */
package cn.zhui.client2880658;

import android.content.Context;
import static cn.zhui.client2880658.TestServer.alert;
import static cn.zhui.client2880658.TestServer.find;
import static cn.zhui.client2880658.TestServer.press;
import static cn.zhui.client2880658.TestServer.startMain;
import static cn.zhui.client2880658.TestServer.tap;
import static cn.zhui.client2880658.TestServer.texts;
import static cn.zhui.client2880658.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2880658.view.BaseMenuBar;
import unnamed.ModulePage;
import unnamed.ServerConfig;

/** The slide menu bar, the option menu and what its rows open. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
  /**
   * Keeps the test server running for each test; the menu entries, search results, logout and
   * update check all answer from it.
   */
  @Rule
  public final ExternalResource server = TestServer.running();


  /**
   * Runs the main-looper tasks due within the next 400 ms so the menu's slide has ended; without
   * this, visibility would be read mid-slide.
   */
  private static void animate()
  {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
  }

  @Test
  public void menuBarSlidesAndRoutesItsEntries() throws Exception
  {
    main home = startMain();
    BaseMenuBar bar = find(home.getWindow().getDecorView(), BaseMenuBar.class);
    ListView list = find(bar, ListView.class);
    // The entry list stays hidden until the bar's 菜单 button slides it open.
    assertEquals(View.GONE, list.getVisibility());
    tap(bar, "菜单");
    animate();
    assertEquals(View.VISIBLE, list.getVisibility());
    List<String> entries = texts(list);
    assertTrue(entries.toString(), entries.containsAll(List.of("首页", "切换", "更多", "搜索", "新闻资讯", "精选商品", "社区热帖")));
    // The row icon is checked as the ImageView's background, not its drawable.
    assertNotNull(find(list.getChildAt(0), ImageView.class).getBackground());

    tap(list, "新闻资讯");
    Intent[] started = new Intent[1];
    // The entry's page may be started later, so the test polls for it. The one-element array lets
    // the lambda keep the intent it finds.
    waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
    assertTrue(((ModulePage)started[0].getSerializableExtra("ModulePage")).pageUrl.endsWith("=news"));
    // Opening an entry also slides the menu closed again.
    animate();
    assertEquals(View.GONE, list.getVisibility());

    tap(bar, "菜单");
    animate();
    tap(list, "首页");
    Intent main = shadowOf(home).getNextStartedActivity();
    assertEquals(main.class.getName(), main.getComponent().getClassName());
    // 首页 returns to the existing main activity: exactly CLEAR_TOP plus SINGLE_TOP, and no other
    // flags.
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());
  }

  /** The row of the open menu that shows text. */
  private static View entry(ListView list, String text)
  {
    // Only the rows the ListView has laid out are searched, so an entry scrolled out of view is
    // not found and fails the test.
    for (int i = 0; i < list.getChildCount(); i++)
      if (texts(list.getChildAt(i)).contains(text))
        return list.getChildAt(i);
    // The error carries the missing text, so the failure names the row.
    throw new AssertionError(text);
  }

  @Test
  public void aMenuEntryShowsTheIconItsServerPathNames() throws Exception
  {
    main home = startMain();
    BaseMenuBar bar = find(home.getWindow().getDecorView(), BaseMenuBar.class);
    tap(bar, "菜单");
    animate();
    ImageView icon = find(entry(find(bar, ListView.class), "社区热帖"), ImageView.class);
    // The icon arrives after the row is shown, so the test waits for a drawable instead of
    // checking it at once.
    waitFor(() -> icon.getDrawable() != null);
  }

  /** The search entry asks for a query: an empty one opens nothing, a query lists the entries whose title holds it. */
  @Test
  public void theSearchEntryListsTheEntriesThatHoldTheQuery() throws Exception
  {
    main home = startMain();
    BaseMenuBar bar = find(home.getWindow().getDecorView(), BaseMenuBar.class);
    ListView list = find(bar, ListView.class);
    tap(bar, "菜单");
    animate();
    tap(list, "搜索");
    // Confirming with the query field left empty must start nothing.
    press(alert(), DialogInterface.BUTTON_POSITIVE);
    assertNull(shadowOf(home).getNextStartedActivity());

    // onSearchRequested opens the same query dialog as the search entry.
    home.onSearchRequested();
    AlertDialog ask = alert();
    // A title matches when it contains the query, so 茶园照片 30 is listed along with 茶园照片 3.
    find(ask.getWindow().getDecorView(), EditText.class).setText("照片 3");
    press(ask, DialogInterface.BUTTON_POSITIVE);
    BaseActivity found = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    ListView rows = find(found.contentLayout, ListView.class);
    waitFor(() -> rows.getAdapter().getCount() > 0);
    assertEquals(List.of("茶园照片 3", "茶园照片 30"), texts(rows));
  }

  /** The menu key opens the option menu; its rows open what their actionType says. */
  private static OptionListActivity openOptions() throws Exception
  {
    main home = startMain();
    // Only the ACTION_UP of the menu key is sent; the home screen answers it by starting
    // OptionListActivity.
    home.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
    Intent options = shadowOf(home).getNextStartedActivity();
    assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
    // The recorded intent is built into a live activity so its list can be tapped.
    return Robolectric.buildActivity(OptionListActivity.class, options).setup().get();
  }

  @Test
  public void optionRowsOpenTheirTargets() throws Exception
  {
    OptionListActivity options = openOptions();
    assertEquals(List.of("返回首页", "消息提醒设置", "检查更新", "关于我们", "使用帮助", "账户管理", "注销登录"), texts(options.listView));
    ImageView firstIcon = find(options.listView.getChildAt(0), ImageView.class);
    // The first row's icon comes from the icon_menu0 resource, which is read back through the
    // drawable shadow's source resource id.
    assertEquals(R.drawable.icon_menu0, shadowOf(firstIcon.getDrawable()).getCreatedFromResId());

    tap(options.listView, "消息提醒设置");
    // 消息提醒设置 records its intent at once. 使用帮助 records its intent only after its help HTML arrives,
    // so that one is waited for.
    assertEquals(LocalSettingsActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
    tap(options.listView, "使用帮助");
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = shadowOf(options).getNextStartedActivity()) != null);
    assertTrue(((ModulePage)started[0].getSerializableExtra("ModulePage")).html.contains("菜单键"));
    tap(options.listView, "返回首页");
    assertEquals(main.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
    // 返回首页 also finishes the option list.
    assertTrue(options.isFinishing());
  }


  /**
   * Taps the logout row and confirms the dialog that follows. The outcome comes later, so callers
   * wait for finishing or for a toast.
   */
  private static void confirmLogout(OptionListActivity options) throws Exception
  {
    tap(options.listView, "注销登录");
    press(alert(), DialogInterface.BUTTON_POSITIVE);
  }

  /** Logout ends the server's session once and the app's login, also the one saved for the next start; with no session left the server refuses. */
  @Test
  public void logoutEndsTheSession() throws Exception
  {
    // Logging in gives the server a session, and the resulting login string is also saved under
    // login/loginstr, the way a saved login for the next start would be.
    TestServer.login("zhangsan", "123456");
    SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
    login.edit().putString("loginstr", ServerConfig.loginString).commit();
    OptionListActivity options = openOptions();
    confirmLogout(options);
    waitFor(options::isFinishing);
    // Both the in-memory login string and the saved one become empty strings, not null.
    assertEquals("", ServerConfig.loginString);
    assertEquals("", login.getString("loginstr", null));
    // The option list finishes with this result code, which a caller such as the user centre in
    // the next test receives.
    assertEquals(10099, shadowOf(options).getResultCode());
    assertEquals("已注销", ShadowToast.getTextOfLatestToast());

    // A fresh option list, built without an intent, logs out again after the session is gone. The
    // server refuses, the toast says 注销失败 and the screen stays open.
    OptionListActivity again = Robolectric.buildActivity(OptionListActivity.class).setup().get();
    confirmLogout(again);
    waitFor(() -> "注销失败".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(again.isFinishing());

    // Without the server the logout fails the same way.
    TestServer.stop();
    // Clearing the toasts makes the next wait see a new 注销失败 rather than the one already shown.
    ShadowToast.reset();
    confirmLogout(again);
    waitFor(() -> "注销失败".equals(ShadowToast.getTextOfLatestToast()));
    // On the failure path with the server stopped, the progress dialog is closed as well.
    assertFalse(OptionListActivity.getProgressDialog(again).isShowing());
  }

  @Test
  public void logoutFromTheUserCentreClosesTheCentre() throws Exception
  {
    TestServer.login("zhangsan", "123456");
    BaseActivity centre = TestServer.openFrom("会员中心", "个人中心", BaseActivity.class);
    centre.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
    // The user centre opens the option list for a result with request code 60234, so the logout's
    // result comes back to it.
    ShadowActivity.IntentForResult opened = shadowOf(centre).getNextStartedActivityForResult();
    assertEquals(60234, opened.requestCode);
    OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, opened.intent).setup().get();
    confirmLogout(options);
    waitFor(options::isFinishing);
    // Robolectric does not deliver results by itself, so the option list's result code and intent
    // are handed to the centre by hand. The centre then finishes on that result.
    shadowOf(centre).receiveResult(opened.intent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
    assertTrue(centre.isFinishing());
  }

  /** The update check offers a newer version for download; otherwise it says why not. */
  @Test
  public void updateCheckFollowsTheServer() throws Exception
  {
    OptionListActivity options = openOptions();
    tap(options.listView, "检查更新");
    AlertDialog newer = alert();
    // The server offers version 1.2, and the app's version name is not yet 1.2, so the dialog
    // offers the download.
    assertTrue(shadowOf(newer).getMessage().toString().contains("最新版本：1.2"));
    press(newer, DialogInterface.BUTTON_POSITIVE);
    // The positive button opens the server's apk download URL.
    assertTrue(shadowOf(options).getNextStartedActivity().getDataString().endsWith("/download/weshop-1.2.apk"));

    // Setting the package's versionName to 1.2 makes it equal to the server's version, so the next
    // check reports that the app is up to date.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(options.getPackageName()).versionName = "1.2";
    tap(options.listView, "检查更新");
    waitFor(() -> "已是最新版本".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

    // With the server stopped, the check ends in the network failure message; the server is
    // started again afterwards.
    TestServer.stop();
    tap(options.listView, "检查更新");
    waitFor(() -> "网络连接失败，请稍后重试".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    TestServer.start();
  }

  /** The user picks value: the preference asks its listener, as its dialog does. */
  private static boolean choose(Preference preference, Object value)
  {
    // Calls the preference's listener directly, as its dialog would before saving, and returns
    // whether the change is accepted. A preference without a listener makes this throw
    // NullPointerException.
    return preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
  }

  /** Each setting's summary follows the choice, the choice is saved, and the check service follows the switch. */
  @Test
  public void notificationSettingsSaveAndSwitchTheService() throws Exception
  {
    LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
    ListPreference start = (ListPreference)settings.findPreference("starttime");
    ListPreference interval = (ListPreference)settings.findPreference("interval");
    CheckBoxPreference vibrate = (CheckBoxPreference)settings.findPreference("vibrate");
    CheckBoxPreference background = (CheckBoxPreference)settings.findPreference("bgnotification");
    // The defaults before any choice are a start of 8 and a 15-minute interval, and the summaries
    // show them.
    assertEquals("8点", start.getSummary().toString());
    assertEquals("每15分钟", interval.getSummary().toString());

    assertTrue(choose(start, "7"));
    assertTrue(choose(((ListPreference)settings.findPreference("endtime")), "21"));
    assertTrue(choose(interval, "30"));
    assertTrue(choose(vibrate, false));
    assertTrue(choose(background, true));
    // The choices are saved in the package's default shared preferences file.
    SharedPreferences saved = settings.getSharedPreferences("cn.zhui.client2880658_preferences", Context.MODE_PRIVATE);
    assertEquals("7", saved.getString("starttime", ""));
    assertEquals("21", saved.getString("endtime", ""));
    assertEquals("30", saved.getString("interval", ""));
    assertFalse(saved.getBoolean("vibrate", true));
    assertTrue(saved.getBoolean("bgnotification", false));
    assertEquals("7点", start.getSummary().toString());
    assertEquals("每30分钟", interval.getSummary().toString());
    assertEquals("已关闭", vibrate.getSummary().toString());
    assertEquals("已开启", background.getSummary().toString());
    // Service starts and stops are recorded on the application shadow and read back in the order
    // they happened.
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    // The interval restarts the service; the switch starts it.
    assertEquals(CheckNewService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
    assertEquals(CheckNewService.class.getName(), app.getNextStartedService().getComponent().getClassName());
    assertEquals(CheckNewService.class.getName(), app.getNextStartedService().getComponent().getClassName());

    // Turning the switch off stops CheckNewService, saves false and changes the summary back.
    assertTrue(choose(background, false));
    assertEquals(CheckNewService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
    assertFalse(saved.getBoolean("bgnotification", true));
    assertEquals("已关闭", background.getSummary().toString());
  }
}
