/*
 * Robolectric tests for the content list screens: the paged feed list, lists that fail and retry,
 * the image grid with tag filters, the image-text grid, a list with a home button, the menu list
 * and shake. Paging is driven by calling the list's scroll listener as an end-of-list scroll, and
 * results are awaited with waitFor on the adapter count. The h880dp qualifier gives a tall screen.
 * Failures come from stopping the test server and from ActionItems with an unknown page id.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2880658.view.CListGridView;
import cn.zhui.client2880658.view.MListView;
import unnamed.ActionHandler;
import unnamed.ActionItem;

/** The content lists: paged lists, the image grid, the menu list and shake; the home page's last row shows on a tall screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h880dp")
public class ListsTest
{
  /**
   * Each test runs inside the ExternalResource that TestServer.running returns, which serves the
   * list pages.
   */
  @Rule
  public final ExternalResource server = TestServer.running();

  private static BaseActivity open(String row) throws Exception
  {
    // Every screen here is opened from its row in the same section.
    return openFrom("更多内容", row, BaseActivity.class);
  }

  /** Scrolls a list or grid to its end, as the user does. */
  private static void scrollToEnd(AbsListView list)
  {
    int total = list.getAdapter().getCount();
    // Reports the last three rows as visible; with 20 rows that is first 17, count 3, total 20,
    // which reaches the end and asks for the next page.
    shadowOf(list).getOnScrollListener().onScroll(list, total - 3, 3, total);
  }

  private static int count(AbsListView list)
  {
    // -1 while there is no adapter, so waits on a count can poll before the first load.
    return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
  }

  @Test
  public void theFeedListPagesOnScrollAndLoadsAnewFromItsHeader() throws Exception
  {
    BaseActivity screen = open("茶友分享");
    ListView list = find(screen.contentLayout, ListView.class);
    waitFor(() -> count(list) == 20);
    assertTrue(texts(list.getAdapter().getView(0, null, list)).containsAll(List.of("茶友分享第 1 篇", "一杯好茶的故事")));
    scrollToEnd(list);
    waitFor(() -> count(list) == 40);
    scrollToEnd(list);
    // 20 per page: 20, then 40, then the last 5 for 45.
    waitFor(() -> count(list) == 45);
    assertEquals("茶友分享第 45 篇", texts(list.getAdapter().getView(44, null, list)).get(0));

    tap(screen.contentLayout, "点击刷新");
    // Refresh loads anew from the first page, back to 20 rows.
    waitFor(() -> count(list) == 20);
    list.getAdapter().getView(0, null, list).performClick();
    assertEquals(10, ((ActionItem)shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
  }

  /** A failed load shows why, and the header its usual text again once the load ended; retry loads the list again. */
  @Test
  public void aListThatFailsShowsWhyAndRetryLoadsItAgain() throws Exception
  {
    main home = TestServer.startMain();
    ActionItem missing = new ActionItem();
    missing.type = 21;
    missing.pageId = "gone";
    // An unknown page id of this type opens a list screen whose load fails.
    ActionHandler.handleAction(home, missing, null);
    BaseActivity failed = org.robolectric.Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    ListView rows = find(failed.contentLayout, ListView.class);
    waitFor(() -> count(rows) == 1);
    // The failure is shown as one text row with the reason.
    assertEquals("列表不存在：gone", ((TextView)rows.getAdapter().getView(0, null, rows)).getText().toString());
    tap(failed.contentLayout, "点击刷新");
    // After the retry ends, the header shows its refresh text again.
    waitFor(() -> texts(failed.contentLayout).contains("点击刷新"));

    BaseActivity screen = open("茶文化");
    ListView list = find(screen.contentLayout, ListView.class);
    waitFor(() -> count(list) == 3);
    TestServer.stop();
    tap(screen.contentLayout, "点击刷新");
    // With the server down, refresh asks in a dialog; the negative button drops it, the next
    // refresh asks again, and after the restart the positive button retries.
    press(alert(), DialogInterface.BUTTON_NEGATIVE);
    tap(screen.contentLayout, "点击刷新");
    alert();
    TestServer.start();
    press(alert(), DialogInterface.BUTTON_POSITIVE);
    waitFor(() -> count(list) == 3 && texts(screen.contentLayout).contains("点击刷新"));
    // The first row shows two texts.
    assertEquals(List.of("龙井的四季", "春茶最鲜"), texts(list.getAdapter().getView(0, null, list)));
  }

  @Test
  public void theImageGridFiltersByImageAndTagAndOpensAFeed() throws Exception
  {
    BaseActivity screen = open("茶品图集");
    CListGridView view = find(screen.contentLayout, CListGridView.class);
    GridView grid = CListGridView.getGridView(view);
    waitFor(() -> count(grid) == 3);
    assertEquals("茶品图集", screen.getTitle().toString());
    assertTrue(texts(view).containsAll(List.of("点一类看看这类茶品", "全部", "新品", "热卖")));

    // Clicking the first image filters by it: 2 feed items and 2 grid cells remain.
    grid.getAdapter().getView(0, null, grid).performClick();
    waitFor(() -> CListGridView.getFeedItems(view).size() == 2 && count(grid) == 2);
    ListView tags = find(view, ListView.class);
    TextView fresh = (TextView)tags.getAdapter().getView(1, null, tags).findViewById(R.id.tabTitle);
    // Tag 1 narrows the feed to 1 item and becomes the selected tag.
    fresh.performClick();
    waitFor(() -> CListGridView.getFeedItems(view).size() == 1);
    assertEquals(1, CListGridView.getSelectedTagIndex(view));
    // The selected tag takes random_color1 and the others random_color5.
    assertEquals(screen.getColor(R.color.random_color1), ((TextView)tags.getAdapter().getView(1, null, tags).findViewById(R.id.tabTitle)).getCurrentTextColor());
    assertEquals(screen.getColor(R.color.random_color5), ((TextView)tags.getAdapter().getView(0, null, tags).findViewById(R.id.tabTitle)).getCurrentTextColor());

    grid.getAdapter().getView(0, null, grid).performClick();
    Intent[] detail = new Intent[1];
    waitFor(() -> (detail[0] = shadowOf(screen).getNextStartedActivity()) != null);
    // A grid cell now starts a detail screen whose ActionItem has type 290.
    assertEquals(290, ((ActionItem)detail[0].getSerializableExtra("ActionItem")).type);

    TestServer.stop();
    tags.getAdapter().getView(0, null, tags).findViewById(R.id.tabTitle).performClick();
    // A failed tag load whose dialog is answered with the negative button closes the screen.
    press(alert(), DialogInterface.BUTTON_NEGATIVE);
    assertTrue(screen.isFinishing());
  }

  @Test
  public void theImageTextGridPagesAndRetries() throws Exception
  {
    BaseActivity screen = open("茶园相册");
    GridView grid = find(screen.contentLayout, GridView.class);
    waitFor(() -> count(grid) == 20);
    scrollToEnd(grid);
    waitFor(() -> count(grid) == 30);
    assertTrue(texts(grid.getAdapter().getView(29, null, grid)).contains("茶园照片 30"));

    TestServer.stop();
    tap(screen.contentLayout, "点击刷新");
    // On this grid a failed load shows a retry button instead of a dialog.
    waitFor(() -> texts(screen.contentLayout).contains("重试"));
    TestServer.start();
    tap(screen.contentLayout, "重试");
    // Retry loads the first page again and the retry button goes away.
    waitFor(() -> count(grid) == 20 && !texts(screen.contentLayout).contains("重试"));
  }

  @Test
  public void theListWithHomePagesAndGoesHome() throws Exception
  {
    BaseActivity screen = open("茶品目录");
    ListView list = find(screen.contentLayout, ListView.class);
    waitFor(() -> count(list) == 20);
    scrollToEnd(list);
    waitFor(() -> count(list) == 30);
    // This list's items are plain strings.
    assertEquals("茶品 30 号", list.getAdapter().getItem(29));

    tap(screen.contentLayout, "回到首页");
    Intent home = shadowOf(screen).getNextStartedActivity();
    assertEquals(main.class.getName(), home.getComponent().getClassName());
    // Going home brings back the existing main screen instead of stacking a new one.
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
  }

  @Test
  public void theMenuListPagesOpensClearsAndToasts() throws Exception
  {
    BaseActivity screen = open("店铺通知");
    MListView view = find(screen.contentLayout, MListView.class);
    waitFor(() -> MListView.getListAdapter(view) != null);
    ListView list = MListView.getListView(view);
    assertEquals(20, MListView.getListAdapter(view).getCount());
    View first = MListView.getListAdapter(view).getView(0, null, list);
    assertEquals("店铺通知 第 1 条", ((TextView)first.findViewById(R.id.TextView01)).getText().toString());
    // Row 0 shows its third text, while row 3 has no image, so its image view is gone.
    assertEquals(View.VISIBLE, first.findViewById(R.id.TextView03).getVisibility());
    assertEquals(View.GONE, MListView.getListAdapter(view).getView(3, null, list).findViewById(R.id.ImageView01).getVisibility());
    first.performClick();
    assertEquals(10, ((ActionItem)shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).type);

    scrollToEnd(list);
    waitFor(() -> MListView.getListAdapter(view).getCount() == 40);
    tap(screen.contentLayout, "点击刷新");
    waitFor(() -> MListView.getListAdapter(view).getCount() == 20);

    TestServer.stop();
    tap(screen.contentLayout, "点击刷新");
    // A failed load on this list shows a toast.
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    TestServer.start();

    ActionItem missing = new ActionItem();
    // An unknown page id of this type also fails, this time with a toast naming the missing list.
    missing.type = 25;
    missing.pageId = "gone";
    ActionHandler.handleAction(screen, missing, null);
    org.robolectric.Robolectric.buildActivity(BaseActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
    waitFor(() -> "列表不存在：gone".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void aFailedMoreOfTheMenuListIsAskedAgainByTheNext() throws Exception
  {
    BaseActivity screen = open("店铺通知");
    MListView view = find(screen.contentLayout, MListView.class);
    waitFor(() -> MListView.getListAdapter(view) != null);
    ListView list = MListView.getListView(view);
    TestServer.stop();
    scrollToEnd(list);
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    TestServer.start();
    // Scrolls back to the top before scrolling to the end again, so the end is reached a second
    // time after the failed load.
    shadowOf(list).getOnScrollListener().onScroll(list, 0, 3, list.getAdapter().getCount());
    scrollToEnd(list);
    waitFor(() -> MListView.getListAdapter(view).getCount() == 40);
    // The retried page starts at row 21, so the failed page was not skipped.
    assertEquals("店铺通知 第 21 条", ((TextView)MListView.getListAdapter(view).getView(20, null, list).findViewById(R.id.TextView01)).getText().toString());
  }

  @Test
  public void aShakeShowsItsFindAndAnErrorClosesTheScreen() throws Exception
  {
    SensorManager sensors = (SensorManager)RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    ShadowSensorManager shadow = shadowOf(sensors);
    Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    // The accelerometer is added before the screen opens, so the screen can find it when it
    // starts.
    shadow.addSensor(accelerometer);
    BaseActivity screen = open("摇一摇");
    // 30 on one axis is a reading the screen takes as a shake.
    SensorEvent event = SensorEventBuilder.newBuilder(accelerometer, new float[] { 30, 0, 0 }).build();
    shadow.sendSensorEventToListeners(event);
    waitFor(() -> texts(screen.contentLayout).contains("摇到了：新人九折券"));
    tap(screen.contentLayout, "摇到了：新人九折券");
    // The found item opens the coupon screen.
    assertEquals(MyCouponActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

    shadow.sendSensorEventToListeners(event);
    waitFor(() -> texts(screen.contentLayout).contains("摇到了：明前龙井试饮"));
    shadow.sendSensorEventToListeners(event);
    // The third shake fails; the dialog's second text is the load error, and its negative button
    // closes the screen.
    assertEquals("数据加载失败，请稍后再试", texts(alert().getWindow().getDecorView()).get(1));
    press(alert(), DialogInterface.BUTTON_NEGATIVE);
    assertTrue(screen.isFinishing());
  }
}
