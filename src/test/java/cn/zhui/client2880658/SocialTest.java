/*
 * Exercises the coupon list, the friends' feed and a customer-service conversation under
 * Robolectric against the stub server that the rule starts for each test. Helpers log a user in,
 * open a screen through the home page's rows and wait until it has loaded. The tests then read
 * state through static accessors on the activity and view classes as well as through shown texts.
 * Network failures are produced by stopping the server partway through a test, and the feed test
 * starts it again to check that the failed page is fetched anew.
 */
package cn.zhui.client2880658;

import static cn.zhui.client2880658.TestServer.alert;
import static cn.zhui.client2880658.TestServer.find;
import static cn.zhui.client2880658.TestServer.openFrom;
import static cn.zhui.client2880658.TestServer.tap;
import static cn.zhui.client2880658.TestServer.texts;
import static cn.zhui.client2880658.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2880658.view.WeShopFriendDynamicView;
import cn.zhui.client2880658.view.WeShopMessageHistoryListView;
import unnamed.CouponItem;
import unnamed.DynamicItem;
import unnamed.ModulePage;

/** My coupons, the friends' feed and a conversation. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest
{
  @Rule
  public final ExternalResource server = TestServer.running();

  private static MyCouponActivity coupons(String user, String password) throws Exception
  {
    // The login comes before the screen opens, so the coupons loaded belong to that user.
    TestServer.login(user, password);
    MyCouponActivity screen = openFrom("会员中心", "我的优惠券", MyCouponActivity.class);
    // The screen ends in one of two states: a list with an adapter, or the empty view for a user
    // with no coupons. Waiting for either covers both users.
    waitFor(() -> MyCouponActivity.getListView(screen).getAdapter() != null || MyCouponActivity.getEmptyView(screen).getVisibility() == View.VISIBLE);
    return screen;
  }

  /** The titles of the coupons listed, and "+" after those that can be accepted. */
  private static List<String> titles(MyCouponActivity screen)
  {
    List<String> titles = new ArrayList<String>();
    for (Object coupon : MyCouponActivity.getCoupons(screen))
      titles.add(((CouponItem)coupon).title + (((CouponItem)coupon).couponId != 0 ? "+" : ""));
    return titles;
  }

  /** Scrolls the list to its end, as the user does. */
  private static void scrollToEnd(ListView list)
  {
    int total = list.getAdapter().getCount();
    // Reports the last three rows as visible. With 23 rows, for example, the first visible row is
    // 20 and the visible count is 3. The listener is called directly because Robolectric does not
    // scroll the list.
    shadowOf(list).getOnScrollListener().onScroll(list, total - 3, 3, total);
  }

  @Test
  public void couponsShowTheirRowsLoadMoreAndOpen() throws Exception
  {
    MyCouponActivity screen = coupons("zhangsan", "123456");
    ListView list = MyCouponActivity.getListView(screen);
    // 22 coupons are read back, yet the rows checked run up to position 22, so the adapter's
    // coupon rows start one position after index 0.
    assertEquals(22, MyCouponActivity.getCoupons(screen).size());
    assertTrue(texts(list.getAdapter().getView(1, null, list)).containsAll(List.of("满100减20", "全场通用", "满100元可用", "有效期：2026.12.01-2027.01.31")));
    assertTrue(texts(list.getAdapter().getView(21, null, list)).containsAll(List.of("好友赠送：满50减10", "价值10元，来自lisi", "三天内有效", "接受", "拒绝")));
    assertTrue(texts(list.getAdapter().getView(22, null, list)).containsAll(List.of("好友赠送：试饮装", "接受")));
    assertTrue(texts(list.getAdapter().getView(19, null, list)).contains("有效期：长期有效"));

    scrollToEnd(list);
    // Reaching the end loads one more coupon, and the list then marks itself as on its last page.
    waitFor(() -> MyCouponActivity.getCoupons(screen).size() == 23);
    assertTrue(MyCouponActivity.getListView(screen).isLastPage);

    list.performItemClick(list.getChildAt(1), 1, 1);
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
    // Only the text after the last "=" of pageUrl is compared, because the greedy ".*=" removes
    // everything up to it.
    assertEquals("goods", ((ModulePage)started[0].getSerializableExtra("ModulePage")).pageUrl.replaceAll(".*=", ""));

    MyCouponActivity none = coupons("lisi", "abc888");
    // lisi has no coupons, so the empty view shows in place of the list.
    assertEquals(View.VISIBLE, MyCouponActivity.getEmptyView(none).getVisibility());
    assertEquals(View.GONE, MyCouponActivity.getListView(none).getVisibility());
  }

  @Test
  public void withOnlyTheUsableShownARowOpensItsOwnCoupon() throws Exception
  {
    MyCouponActivity screen = coupons("zhangsan", "123456");
    tap(screen.getWindow().getDecorView(), "只看可用");
    ListView list = MyCouponActivity.getListView(screen);
    // The 只看可用 filter leaves 16 rows.
    waitFor(() -> list.getAdapter().getCount() == 16);
    // The view may be null here; the click at position 13 of the filtered rows must start an
    // intent carrying GoodsDetail.
    list.performItemClick(null, 13, 13);
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
    assertTrue(started[0].hasExtra("GoodsDetail"));
  }

  private static void enterCode(MyCouponActivity screen, String code) throws Exception
  {
    tap(screen.getWindow().getDecorView(), "添加优惠券");
    Dialog dialog = ShadowDialog.getLatestDialog();
    find(dialog.getWindow().getDecorView(), EditText.class).setText(code);
    tap(dialog.getWindow().getDecorView(), "确定");
  }

  @Test
  public void aCodeAddsItsCouponOnce() throws Exception
  {
    MyCouponActivity screen = coupons("zhangsan", "123456");
    enterCode(screen, "TEA2026");
    // A valid code answers with a dialog that names the coupon, and confirming it adds the coupon.
    waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("新人九折券"));
    tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    // The new coupon goes first in the data and so shows at adapter row 1.
    assertEquals("新人九折券", titles(screen).get(0));
    assertTrue(texts(MyCouponActivity.getListView(screen).getAdapter().getView(1, null, MyCouponActivity.getListView(screen))).contains("新人九折券"));

    enterCode(screen, "TEA2026");
    // The same code a second time is refused, and an unknown code gets its own message.
    waitFor(() -> "优惠码已被使用".equals(ShadowToast.getTextOfLatestToast()));
    enterCode(screen, "NOPE");
    waitFor(() -> "优惠码无效".equals(ShadowToast.getTextOfLatestToast()));
    TestServer.stop();
    enterCode(screen, "TEA2026");
    waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    // With the server stopped the request fails, and the failure must still close the progress
    // dialog.
    assertFalse(MyCouponActivity.getProgressDialog(screen).isShowing());
  }

  @Test
  public void acceptingAndRejectingChangeTheSentCoupons() throws Exception
  {
    MyCouponActivity screen = coupons("zhangsan", "123456");
    ListView list = MyCouponActivity.getListView(screen);
    tap(list.getAdapter().getView(21, null, list), "接受");
    // After the accept, the list holds 21 entries, and the title is there without its "+" mark.
    waitFor(() -> titles(screen).contains("好友赠送：满50减10") && titles(screen).size() == 21);
    tap(list.getAdapter().getView(21, null, list), "拒绝");
    // Position 21 is tapped again for the reject, which removes 好友赠送：试饮装+ and leaves 20 entries.
    waitFor(() -> !titles(screen).contains("好友赠送：试饮装+") && titles(screen).size() == 20);
  }

  /** Waits while the main looper's clock runs on, for the feed's delayed updates. */
  private static void waitAdvancing(BooleanSupplier done) throws Exception
  {
    waitFor(() -> {
      // Advances the looper clock by 300 ms on each poll so that delayed posts run, which the
      // plain idle() in waitFor does not do. With 200 polls this allows up to 60 s of looper time.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
      return done.getAsBoolean();
    });
  }

  @Test
  public void feedRefreshesAndLoadsMoreWithoutPhotolessPhotoPosts() throws Exception
  {
    TestServer.login("zhangsan", "123456");
    BaseActivity feed = openFrom("会员中心", "朋友动态", BaseActivity.class);
    WeShopFriendDynamicView view = find(feed.getWindow().getDecorView(), WeShopFriendDynamicView.class);
    ListView list = WeShopFriendDynamicView.getLoadMoreState(view);
    // The adapter has one row more than the 20 feed items.
    assertEquals(20, list.getAdapter().getCount() - 1);
    assertTrue(texts(list.getAdapter().getView(1, null, list)).containsAll(List.of("小王", "新买的茶具", "杭州", "评论 3", "赞 12")));
    assertTrue(texts(list.getAdapter().getView(2, null, list)).contains("1条评论 · 4个赞"));

    tap(list, "点击刷新");
    ArrayList before = WeShopFriendDynamicView.getDynamicItems(view);
    // The refresh is seen as done once the view holds a different list object; the != compares
    // references.
    waitAdvancing(() -> WeShopFriendDynamicView.getDynamicItems(view) != before);
    assertEquals(20, WeShopFriendDynamicView.getDynamicItems(view).size());

    // Without the server a refresh and a next page say so, and the next page is asked again.
    TestServer.stop();
    tap(list, "点击刷新");
    waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    ShadowToast.reset();
    scrollToEnd(list);
    waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    // The failed next page leaves the page index at 1, so the same page is asked for again.
    assertEquals(1, WeShopFriendDynamicView.getPageIndex(view));
    TestServer.start();
    // Reports a scroll at the top first, so the listener sees the list leave its end before the
    // next scroll to the end.
    shadowOf(list).getOnScrollListener().onScroll(list, 0, 3, list.getAdapter().getCount());
    scrollToEnd(list);
    waitAdvancing(() -> WeShopFriendDynamicView.getDynamicItems(view).size() == 25);
    // The second page adds items 20 to 24, and none of them may be a type 4 item without a photo.
    for (Object item : WeShopFriendDynamicView.getDynamicItems(view).subList(20, 25))
      assertFalse(((DynamicItem)item).type == 4 && ((DynamicItem)item).detail.photo == null);
  }

  @Test
  public void conversationSendsLoadsOlderAndReturns60235() throws Exception
  {
    TestServer.login("zhangsan", "123456");
    BaseActivity chat = openFrom("会员中心", "联系客服", BaseActivity.class);
    WeShopMessageHistoryListView view = find(chat.getWindow().getDecorView(), WeShopMessageHistoryListView.class);
    assertEquals("店小二", chat.getTitle().toString());
    assertEquals(20, WeShopMessageHistoryListView.getMessages(view).size());
    ListView list = WeShopMessageHistoryListView.getListView(view);
    // Scrolling to the top (first row 0, 5 visible, 20 in all) loads five older messages.
    shadowOf(list).getOnScrollListener().onScroll(list, 0, 5, 20);
    waitFor(() -> WeShopMessageHistoryListView.getMessages(view).size() == 25);

    WeShopMessageHistoryListView.InputBox input = WeShopMessageHistoryListView.getInputBox(view);
    input.setMessage("还有白茶吗？");
    tap(input, "发送");
    waitFor(() -> WeShopMessageHistoryListView.getMessages(view).size() == 26);
    assertEquals("", input.getText());
    assertTrue(texts(view).contains("还有白茶吗？"));
    // The sent message at row 25 must show no text that starts with four digits and a dash.
    assertFalse(texts(view.adapter.getView(25, null, WeShopMessageHistoryListView.getListView(view))).stream().anyMatch(t -> t.matches("\\d{4}-.*")));

    tap(input, "发送");
    // Sending again with the box now empty is refused with an alert.
    assertEquals("消息不能为空", shadowOf(alert()).getMessage().toString());


    chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    // Back leaves the conversation with result code 60235.
    assertEquals(60235, shadowOf(chat).getResultCode());
  }
}
