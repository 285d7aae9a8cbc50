/*
 * Drives the shop screens under Robolectric against a stub server that the rule starts and stops
 * around each test. Cart lines are added by direct requests, and screens are opened either through
 * the home page's rows or straight from an intent that carries an ActionItem. Each test then taps
 * views by their shown text and waits on the main looper for the expected texts, dialogs, toasts,
 * started intents or result codes. Every test logs zhangsan in first. The after-step clears
 * PayCreator.answerPaid, so a test that sets it cannot pass a paid answer on to the next test.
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

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2880658.view.WeShopOrderSubmitView;
import unnamed.ActionItem;
import unnamed.HttpClient;
import unnamed.PayCreator;
import unnamed.ServerConfig;

/** The cart, the order before it is placed, paying it and the finish screen. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest
{
  @Rule
  public final ExternalResource server = TestServer.running();

  @Before
  public void login() throws Exception
  {
    // Keeps the server's login string in ServerConfig.loginString before any request or screen of
    // the test.
    TestServer.login("zhangsan", "123456");
  }

  @After
  public void unpaid()
  {
    PayCreator.answerPaid = false;
  }

  /** A request of the app's to the server, as its screens make it. */
  private static JSONObject request(String path) throws Exception
  {
    // The path carries its own query, and the common parameters are appended directly after it.
    String url = ServerConfig.getBaseUrl(RuntimeEnvironment.getApplication(), "") + path + ServerConfig.getCommonParams(RuntimeEnvironment.getApplication());
    return HttpClient.request(null, url, 0, false, false);
  }

  private static ActionItem action(int type, String param)
  {
    ActionItem item = new ActionItem();
    item.type = type;
    item.actionParam = param;
    return item;
  }

  private static <T extends Activity> T open(Class<T> screen, ActionItem item)
  {
    // setup() runs the activity through create, start and resume, so its first loads have been
    // asked for when this returns.
    return Robolectric.buildActivity(screen, new Intent().putExtra("ActionItem", item)).setup().get();
  }

  @Test
  public void cartShowsItsLinesAndFollowsQuantityAndPromotion() throws Exception
  {
    request("/weshop/order/WsShopCartAdd.aspx?ItemID=1&SkuId=11&Num=2");
    request("/weshop/order/WsShopCartAdd.aspx?ItemID=2&SkuId=21&Num=1");
    BaseActivity cart = openFrom("会员中心", "购物车", BaseActivity.class);
    View root = cart.getWindow().getDecorView();
    // The two lines added above give 2 + 1 = 3 pieces, and the total 334.00 splits into 136.00 for
    // the first group, shown on its row, and 198.00 for the other.
    waitFor(() -> texts(root).contains("共3件 合计￥334.00"));
    ListView list = find(root, ListView.class);
    assertTrue(texts(list.getAdapter().getView(0, null, list)).containsAll(List.of("龙井绿茶", "￥136.00")));
    assertTrue(texts(list.getAdapter().getView(1, null, list)).containsAll(List.of("250g 罐装", "2件  ", "西湖茶庄", "500g 礼盒 ￥128.00", "不参加优惠")));

    ((EditText)list.getChildAt(0).findViewById(R.id.commodity_cart_group_quantity)).setText("3");
    // The first group shows 136.00 for two pieces, so raising it to 3 adds 68.00: 334.00 + 68.00 =
    // 402.00.
    waitFor(() -> texts(root).contains("共4件 合计￥402.00"));
    // A header row bound to another group changes only that group's quantity.
    View reused = list.getAdapter().getView(2, list.getAdapter().getView(0, null, list), list);
    ((EditText)reused.findViewById(R.id.commodity_cart_group_quantity)).setText("2");
    // The other group goes from 1 to 2 pieces and adds its 198.00: 402.00 + 198.00 = 600.00, with
    // 5 pieces. A wrong total here would mean the reused row changed the first group instead.
    waitFor(() -> texts(root).contains("共5件 合计￥600.00"));

    // Tapping the row's promotion text opens the list of promotions that the line can take.
    tap(list.getAdapter().getView(1, null, list), "不参加优惠");
    AlertDialog promotions = alert();
    ListView choices = find(promotions.getWindow().getDecorView(), ListView.class);
    assertEquals("满100元减20元", texts(choices.getAdapter().getView(0, null, choices)).get(0));
    assertEquals("直降5元", texts(choices.getAdapter().getView(1, null, choices)).get(0));
    // Choosing the first entry, 满100元减20元, must make the line show its 20.00 discount.
    choices.performItemClick(choices.getChildAt(0), 0, 0);
    waitFor(() -> texts(list.getAdapter().getView(1, null, list)).contains("20元优惠（满减）"));
  }

  @Test
  public void orderSubmitPricesOptionsAndPlacesTheOrder() throws Exception
  {
    BaseActivity submit = open(BaseActivity.class, action(230, "&SkuID=11&BuyCount=1"));
    WeShopOrderSubmitView view = find(submit.getWindow().getDecorView(), WeShopOrderSubmitView.class);
    // One piece of SKU 11 is priced 78.00 on this screen.
    waitFor(() -> texts(view).containsAll(List.of("龙井绿茶\n250g 罐装 × 1", "￥78.00")));

    tap(view, "购买数量：1");
    Dialog picker = ShadowDialog.getLatestDialog();
    tap(picker.getWindow().getDecorView(), "+");
    tap(picker.getWindow().getDecorView(), "确定");
    // The quantity picker raises the count by one, and the price shown follows it to 136.00.
    waitFor(() -> texts(view).containsAll(List.of("购买数量：2", "龙井绿茶\n250g 罐装 × 2", "￥136.00")));
    tap(view, "礼盒包装");
    // The gift-box option adds 15.00: 136.00 becomes 151.00.
    waitFor(() -> texts(view).contains("￥151.00"));

    tap(view, "提交订单");
    // A one-element array lets the lambda keep the intent it found, since a lambda can only
    // capture effectively final locals.
    Intent[] pay = new Intent[1];
    waitFor(() -> (pay[0] = shadowOf(submit).getNextStartedActivity()) != null);
    assertEquals(WeShopPayActivity.class.getName(), pay[0].getComponent().getClassName());
    String orderId = ((ActionItem)pay[0].getSerializableExtra("ActionItem")).sourceId;
    // The order the server stored must hold the same 151.00 that the screen showed.
    assertTrue(request("/weshop/order/WsOrderDetail.aspx?OrderID=" + orderId).toString().contains("￥151.00"));

    BaseActivity tooMany = open(BaseActivity.class, action(230, "&SkuID=12&BuyCount=5"));
    // Five pieces of SKU 12 are more than the server has, so the screen opens with an alert
    // instead of a price.
    assertEquals("库存不足", shadowOf(alert()).getMessage().toString());
  }

  private static ActionItem payment(String orderId)
  {
    ActionItem item = action(0, "");
    item.sourceId = orderId;
    item.uiControl = 1;
    return item;
  }

  @Test
  public void payListAnswersUnpaidUnlessTheTestSaysPaid() throws Exception
  {
    // The server already counts order 1001 as paid, so paying it only shows a toast and leaves no
    // dialog showing.
    PaylistActivity paid = open(PaylistActivity.class, payment("1001"));
    tap(paid.getWindow().getDecorView(), "支付宝支付");
    waitFor(() -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(ShadowDialog.getLatestDialog().isShowing());

    PaylistActivity list = open(PaylistActivity.class, payment("1003"));
    tap(list.getWindow().getDecorView(), "支付宝支付");
    // Order 1003 is unpaid, and while PayCreator.answerPaid is false the payment comes back as
    // cancelled.
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "支付已取消".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    tap(list.getWindow().getDecorView(), "银联支付");
    waitFor(() -> "需要安装银联支付控件，是否重试？".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    // Neither failed payment finishes the list.
    assertFalse(list.isFinishing());

    PayCreator.answerPaid = true;
    // Only after the flag is set does the same tap finish the list, with result code 1.
    tap(list.getWindow().getDecorView(), "支付宝支付");
    waitFor(list::isFinishing);
    assertEquals(1, shadowOf(list).getResultCode());
  }

  private static WeShopPayActivity pay(String orderId)
  {
    ActionItem item = action(239, "ToUID=10000");
    item.sourceId = orderId;
    item.dataKey = "K" + orderId;
    return open(WeShopPayActivity.class, item);
  }

  @Test
  public void paymentCheckFollowsTheServerAndLeavingConfirms() throws Exception
  {
    WeShopPayActivity pay = pay("1003");
    // The first check is made before the server has been told of any payment, so the screen stays
    // open.
    tap(pay.getWindow().getDecorView(), "我已完成支付");
    press(alert(), DialogInterface.BUTTON_POSITIVE);
    waitFor(() -> "尚未收到您的付款".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(pay.isFinishing());

    // The server now counts order 1003 as paid, so the next check succeeds.
    request("/pay/PayNotify.aspx?OrderID=1003");
    tap(pay.getWindow().getDecorView(), "我已完成支付");
    press(alert(), DialogInterface.BUTTON_POSITIVE);
    waitFor(pay::isFinishing);
    assertEquals(1, shadowOf(pay).getResultCode());
    Intent finish = shadowOf(pay).getNextStartedActivity();
    assertTrue(finish.getBooleanExtra("buyok", false));
    // toUID comes from the ToUID=10000 in the action parameter and is read back as a long.
    assertEquals(10000, finish.getLongExtra("toUID", 0));

    WeShopPayActivity later = pay("1003");
    tap(later.getWindow().getDecorView(), "稍后支付");
    press(alert(), DialogInterface.BUTTON_POSITIVE);
    assertTrue(later.isFinishing());
    // The default here is true, so a passing check means the extra is present and false after
    // leaving unpaid.
    assertFalse(shadowOf(later).getNextStartedActivity().getBooleanExtra("buyok", true));
  }

  @Test
  public void finishScreenOpensOrdersHomeAndSellerAndBackReturns1() throws Exception
  {
    // toUID must be put as a long (10000L) for the screen to read it as one.
    BaseActivity finish = Robolectric.buildActivity(BaseActivity.class,
        new Intent().putExtra("ActionItem", action(200003, "")).putExtra("buyok", true).putExtra("toUID", 10000L)).setup().get();
    View root = finish.getWindow().getDecorView();
    assertEquals("支付成功", finish.getTitle().toString());
    tap(root, "全部订单");
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = shadowOf(finish).getNextStartedActivity()) != null);
    assertTrue(started[0].hasExtra("OrderList"));
    tap(root, "回到首页");
    assertEquals(main.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
    tap(root, "联系卖家");
    waitFor(() -> (started[0] = shadowOf(finish).getNextStartedActivity()) != null);
    assertTrue(started[0].hasExtra("MessageHistory"));
    // The seller's id from the toUID extra becomes the action parameter of the conversation the
    // screen opens.
    assertEquals("&toUID=10000", ((ActionItem)started[0].getSerializableExtra("ActionItem")).actionParam);

    finish.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    // Back on the finish screen must end with result code 1, as paying does.
    assertEquals(1, shadowOf(finish).getResultCode());
  }
}
