/*
 * Robolectric tests for a logged-in user's orders, run against the test server. Screens are built
 * directly from an ActionItem extra whose type and actionParam choose what is shown: 232 order
 * list, 233 detail, 234 logistics, 235 evaluation, 236 complaint. Evaluation and complaint finish
 * with result code 60235, and feeding that code back to the order detail makes it reload.
 * serverDetail and the direct HttpClient calls read or change server state outside the UI, so a
 * test can confirm what a submit stored or prepare data a child screen would have sent.
 */
package cn.zhui.client2880658;

import static cn.zhui.client2880658.TestServer.alert;
import static cn.zhui.client2880658.TestServer.find;
import static cn.zhui.client2880658.TestServer.openFrom;
import static cn.zhui.client2880658.TestServer.startMain;
import static cn.zhui.client2880658.TestServer.tap;
import static cn.zhui.client2880658.TestServer.texts;
import static cn.zhui.client2880658.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2880658.view.WeShopEvaluationView;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.AlbumItem;
import unnamed.HttpClient;
import unnamed.ServerConfig;

/** My orders, the order detail, evaluation with photos, complaints and logistics. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest
{
  /**
   * JUnit applies this ExternalResource around every test method, so each test runs inside
   * whatever TestServer.running() sets up and tears down.
   */
  @Rule
  public final ExternalResource server = TestServer.running();

  /**
   * Runs before each test, so every screen starts with the test user logged in; tests that stop
   * the server must log in again after restarting it.
   */
  @Before
  public void login() throws Exception
  {
    TestServer.login("zhangsan", "123456");
  }

  /**
   * Only type, title and actionParam are set; callers add sourceId where a screen needs an id.
   */
  private static ActionItem action(int type, String title, String param)
  {
    ActionItem item = new ActionItem();
    item.type = type;
    item.title = title;
    item.actionParam = param;
    return item;
  }

  /**
   * Builds the screen straight from the item, bypassing ActionHandler, so no login or filter
   * checks from dispatch apply.
   */
  private static <T extends Activity> T open(Class<T> screen, ActionItem item)
  {
    return Robolectric.buildActivity(screen, new Intent().putExtra("ActionItem", item)).setup().get();
  }

  private static BaseActivity openDetail(String orderId) throws Exception
  {
    // Type 233 with the order id in sourceId selects the order detail.
    ActionItem item = action(233, "", "");
    item.sourceId = orderId;
    BaseActivity detail = open(BaseActivity.class, item);
    // The order-number heading appears only after the detail has loaded, so later taps find its
    // buttons.
    waitFor(() -> texts(detail.getWindow().getDecorView()).contains("订单号：" + orderId));
    return detail;
  }

  /** The server's JSON of an order's detail, as the app asks for it. */
  private static String serverDetail(String orderId) throws Exception
  {
    // Built the same way as the app's own request, from the base URL, the detail path and the
    // common parameters, so the reply reflects what the app would be shown.
    String url = ServerConfig.getBaseUrl(RuntimeEnvironment.getApplication(), "") + "/weshop/order/WsOrderDetail.aspx?OrderID=" + orderId
        + ServerConfig.getCommonParams(RuntimeEnvironment.getApplication());
    return HttpClient.request(null, url, 0, false, false).toString();
  }

  @Test
  public void myOrdersListByFilterAndOpenTheDetail() throws Exception
  {
    BaseActivity all = openFrom("会员中心", "我的订单", BaseActivity.class);
    List<String> rows = texts(all.getWindow().getDecorView());
    // rows.toString() is the failure message, so a mismatch prints every text on screen. The size
    // of four pins the list to exactly these two orders plus the screen's other texts.
    assertTrue(rows.toString(), rows.contains("龙井绿茶\n已发货  ￥136.00") && rows.contains("白瓷茶杯\n待付款  ￥45.50") && rows.size() == 4);

    Intent[] started = new Intent[1];
    main home = startMain();
    // Dispatching through ActionHandler goes through its checks; FilterType=3 asks for only the
    // orders awaiting payment.
    ActionHandler.handleAction(home, action(232, "待付款", "FilterType=3"), null);
    waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
    BaseActivity pending = Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
    // Index 1 is the first text after the screen's leading one, and it must be the one pending
    // order.
    assertEquals(List.of("白瓷茶杯\n待付款  ￥45.50"), texts(pending.getWindow().getDecorView()).subList(1, 2));
    tap(pending.getWindow().getDecorView(), "白瓷茶杯\n待付款  ￥45.50");
    Intent detail = shadowOf(pending).getNextStartedActivity();
    // Tapping the row starts the detail for order 1003, passed as the item's sourceId.
    assertEquals("1003", ((ActionItem)detail.getSerializableExtra("ActionItem")).sourceId);

    // Clearing loginString makes the next dispatch refuse with the login alert instead of starting
    // the list.
    ServerConfig.loginString = "";
    ActionHandler.handleAction(home, action(232, "全部", "FilterType=0"), null);
    assertEquals("请先登录", shadowOf(alert()).getMessage().toString());
  }

  @Test
  public void orderDetailRunsItsActionsAndReloadsWhenAChildChangedIt() throws Exception
  {
    BaseActivity detail = openDetail("1002");
    View root = detail.getWindow().getDecorView();
    assertTrue(texts(root).containsAll(List.of("紫砂茶壶", "精品", "￥198.00", "数量：1", "待评价", "合计")));
    tap(root, "查看物流");
    // Type 234 is the logistics screen.
    assertEquals(234, ((ActionItem)shadowOf(detail).getNextStartedActivity().getSerializableExtra("ActionItem")).type);

    // The complaint asks first.
    tap(root, "投诉");
    // The complaint only starts WeShopArgueActivity after the confirmation is accepted.
    tap(root, "确定");
    assertEquals(WeShopArgueActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

    tap(root, "评价紫砂茶壶");
    Intent evaluation = shadowOf(detail).getNextStartedActivity();
    assertEquals(235, ((ActionItem)evaluation.getSerializableExtra("ActionItem")).type);
    // Marks the evaluation finished on the server directly, with msg=ok and no photos, as the
    // evaluation screen would have done. Delivering 60235 to the detail then makes it reload and
    // show "评价：ok（0张图）".
    String url = ServerConfig.getBaseUrl(detail, "") + "/weshop/order/WsOrderFinish.aspx?OrderID=1002&msg=ok" + ServerConfig.getCommonParams(detail);
    HttpClient.request(null, url, 0, false, false);
    shadowOf(detail).receiveResult(evaluation, 60235, null);
    waitFor(() -> texts(root).contains("评价：ok（0张图）"));
  }

  private static File photo(File folder, String name, int color) throws Exception
  {
    folder.mkdirs();
    File file = new File(folder, name);
    Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    try (FileOutputStream out = new FileOutputStream(file))
    {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  @Test
  public void evaluationUploadsPhotosAndSubmits() throws Exception
  {
    ActionItem item = action(235, "评价紫砂茶壶", "OrderID=1002");
    // This screen is tapped before any photo is written, so there is nothing to pick and an alert
    // appears instead of the picker.
    BaseActivity empty = open(BaseActivity.class, item);
    WeShopEvaluationView none = find(empty.getWindow().getDecorView(), WeShopEvaluationView.class);
    WeShopEvaluationView.getSinglePicView(none).performClick();
    assertEquals("手机里没有找到图片", shadowOf(alert()).getMessage().toString());

    File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    File first = photo(camera, "a.png", 0xFF2E7D32);
    File second = photo(camera, "b.png", 0xFF1565C0);
    BaseActivity screen = open(BaseActivity.class, item);
    WeShopEvaluationView view = find(screen.getWindow().getDecorView(), WeShopEvaluationView.class);
    // Submitting with empty content is refused with a toast, before any upload or request.
    tap(view, "提交");
    assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
    WeShopEvaluationView.getCommentInput(view).setText("壶很好用");
    // The counter counts down from 140: four characters typed leave 136.
    assertEquals("还可以输入136字", WeShopEvaluationView.getCountLabel(view).getText().toString());

    WeShopEvaluationView.getSinglePicView(view).performClick();
    Intent picker = shadowOf(screen).getNextStartedActivity();
    assertEquals(200007, ((ActionItem)picker.getSerializableExtra("ActionItem")).type);
    // Only the two file entries are uploaded (the results reach 2), while the grid shows three
    // children, including the type-3 entry with an empty path.
    ArrayList<AlbumItem> picked = new ArrayList<AlbumItem>(List.of(new AlbumItem(1, first.getPath()), new AlbumItem(1, second.getPath()), new AlbumItem(3, "")));
    // 50000 is the picker's result code; the picks arrive under SelectedPics.
    shadowOf(screen).receiveResult(picker, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", picked));
    assertEquals(View.VISIBLE, WeShopEvaluationView.getPicGrid(view).getVisibility());
    waitFor(() -> WeShopEvaluationView.getUploadResults(view).size() == 2);
    // The mask on the first thumbnail disappears once its upload completes.
    waitFor(() -> WeShopEvaluationView.getPicGrid(view).getChildCount() == 3
        && WeShopEvaluationView.getPicGrid(view).getChildAt(0).findViewById(R.id.mask).getVisibility() == View.GONE);

    tap(view, "提交");
    // A successful submit finishes the screen with 60235, and the server's detail then shows the
    // text with two photos.
    waitFor(screen::isFinishing);
    assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    assertEquals(60235, shadowOf(screen).getResultCode());
    assertTrue(serverDetail("1002").contains("评价：壶很好用（2张图）"));
  }

  @Test
  public void complaintIsStoredOrRefused() throws Exception
  {
    // The complaint for order 1001 covers three outcomes in turn: empty content, network failure,
    // and success.
    WeShopArgueActivity argue = open(WeShopArgueActivity.class, action(236, "投诉", "OrderID=1001"));
    tap(argue.getWindow().getDecorView(), "提交");
    waitFor(() -> "请填写投诉内容".equals(ShadowToast.getTextOfLatestToast()));
    // An empty complaint stays open with a toast, so the user can still type.
    assertFalse(argue.isFinishing());
    WeShopArgueActivity.getMessageInput(argue).setText("包装破损");
    // With the server down, submitting shows the network toast and the progress dialog must not be
    // left showing.
    TestServer.stop();
    tap(argue.getWindow().getDecorView(), "提交");
    waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(WeShopArgueActivity.getProgressDialog(argue).isShowing());
    // A restarted server needs a fresh login before the same screen can submit again.
    TestServer.start();
    TestServer.login("zhangsan", "123456");
    tap(argue.getWindow().getDecorView(), "提交");
    waitFor(argue::isFinishing);
    assertEquals(60235, shadowOf(argue).getResultCode());
  }

  /** The visible date headings of the logistics rows, "" where a row has none. */
  private static List<String> headings(ListView list)
  {
    List<String> headings = new ArrayList<String>();
    for (int i = 0; i < list.getAdapter().getCount(); i++)
    {
      TextView label = list.getAdapter().getView(i, null, list).findViewById(R.id.weshop_logistic_label);
      headings.add(label.getVisibility() == View.VISIBLE ? label.getText().toString() : "");
    }
    return headings;
  }

  @Test
  public void logisticsShowsEachParcelsTimeline() throws Exception
  {
    BaseActivity logistics = open(BaseActivity.class, action(234, "查看物流", "OrderID=1001"));
    View root = logistics.getWindow().getDecorView();
    ListView list = find(root, ListView.class);
    waitFor(() -> list.getAdapter().getCount() == 4);
    // Eight days back in milliseconds, formatted as MM-dd, is the heading the oldest row must
    // show; older dates are shown as dates, not words.
    long eightDaysAgo = System.currentTimeMillis() - 8L * 24 * 3600 * 1000;
    // The third row's heading is hidden, so it appears as "".
    assertEquals(List.of("今天", "昨天", "", new SimpleDateFormat("MM-dd").format(new Date(eightDaysAgo))), headings(list));
    // Only the first laid-out row uses the latest-row background.
    assertEquals(R.drawable.weshop_logistic_latest_row,
        shadowOf(list.getChildAt(0).findViewById(R.id.weshop_logistic_row).getBackground()).getCreatedFromResId());
    assertEquals("00:00", ((TextView)list.getChildAt(0).findViewById(R.id.weshop_logistic_time)).getText().toString());
    // The regex accepts 7 or 8 days because the count depends on how the current time falls
    // against the server's timestamps.
    assertTrue(texts(root).stream().anyMatch(text -> text.matches("已发货[78]天\\d+小时")));

    // Tapping the second parcel reloads the list with that parcel's two rows.
    tap(root, "包裹2");
    waitFor(() -> list.getAdapter().getCount() == 2 && texts(root).contains("快件已签收"));

    // Order 1003 has not shipped, so logistics refuses with an alert.
    open(BaseActivity.class, action(234, "查看物流", "OrderID=1003"));
    assertEquals("订单尚未发货", shadowOf(alert()).getMessage().toString());
  }
}
