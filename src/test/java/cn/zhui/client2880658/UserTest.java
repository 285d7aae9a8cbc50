/*
 * Robolectric tests that drive the member-centre, home-page, receiver-address and region-picker
 * screens against the data that the test server rule serves. Each test logs in, opens a screen
 * through TestServer.openFrom and reads back what the screens render. The helpers chain screens
 * together: open and next turn an intent that an activity started into a live BaseActivity, and
 * returnTo carries a finished child's result back to its parent. pick walks the region picker
 * level by level. receivers reads the stored addresses straight from ApiClient, so the tests check
 * what the server kept as well as what the list shows.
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

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2880658.view.WeShopOrderSubmitView;
import cn.zhui.client2880658.view.WeShopReceiverAddressAddView;
import cn.zhui.client2880658.view.WeShopUserInfoView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CityItem;
import unnamed.HttpClient;
import unnamed.OrderInfo;
import unnamed.OrderListResult;
import unnamed.ReceiverInfo;
import unnamed.ServerConfig;

/** The user centre, a user's home page, the receiver addresses and the region picker. */
@RunWith(RobolectricTestRunner.class)
public class UserTest
{
  /**
   * Each test runs inside this rule, and the names, ids and counts asserted below are the data the
   * screens load while it runs.
   */
  @Rule
  public final ExternalResource server = TestServer.running();

  /** Taps text on the screen and opens the BaseActivity that the tap starts. */
  private static BaseActivity open(Activity from, String text) throws Exception
  {
    // The tap searches the whole decor view, not just contentLayout, so it can also reach text
    // outside the content area.
    tap(from.getWindow().getDecorView(), text);
    return next(from);
  }

  private static BaseActivity next(Activity from) throws Exception
  {
    // A one-slot array lets the lambda keep the intent. getNextStartedActivity consumes the intent
    // it returns, so a second call would return a different one or null.
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
    // Every started screen is built as a BaseActivity from the captured intent, whatever component
    // the intent names. setup() takes it through creation to resumed, so its views exist before
    // the test reads them.
    return Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
  }

  /** Hands what child set as its result to the screen that opened it. */
  private static void returnTo(Activity parent, Activity child)
  {
    // The result a child set only counts once it has finished itself, so an unfinished child fails
    // here.
    assertTrue(child.isFinishing());
    // Robolectric does not route setResult back to the opener, so the result code and intent are
    // handed to the parent's onActivityResult by hand.
    shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
  }

  private static BaseActivity centre() throws Exception
  {
    TestServer.login("zhangsan", "123456");
    return openFrom("会员中心", "个人中心", BaseActivity.class);
  }

  private static BaseActivity addresses() throws Exception
  {
    BaseActivity centre = centre();
    BaseActivity list = open(centre, "收货地址");
    // The list fills in asynchronously; a non-null adapter means the receivers have loaded and
    // rows can be read.
    waitFor(() -> find(list.contentLayout, ListView.class).getAdapter() != null);
    return list;
  }

  private static List<String> receivers(BaseActivity activity) throws Exception
  {
    List<String> rows = new ArrayList<String>();
    // These rows come from the API rather than the list view, so they show what the server stored.
    // A default address gets a trailing " *", as in "张三 上海市 上海市 浦东新区 世纪大道 200 号 *".
    for (ReceiverInfo info : ApiClient.getReceivers(activity).receivers)
      rows.add(info.receiverName + " " + info.fullAddress + (info.isDefault ? " *" : ""));
    return rows;
  }

  @Test
  public void theUserCentreShowsTheOrderCountsAndOpensTheOrdersOfAState() throws Exception
  {
    BaseActivity centre = centre();
    WeShopUserInfoView view = find(centre.contentLayout, WeShopUserInfoView.class);
    // The badges are only meaningful once the loading view has gone.
    waitFor(() -> WeShopUserInfoView.getLoadingView(view).getVisibility() == View.GONE);
    assertEquals("1", WeShopUserInfoView.getFirstStatusBadge(view).getText().toString());
    assertEquals(View.GONE, WeShopUserInfoView.getSecondStatusBadge(view).getVisibility());
    assertEquals("1", WeShopUserInfoView.getFourthStatusBadge(view).getText().toString());
    assertEquals(View.GONE, WeShopUserInfoView.getFifthStatusBadge(view).getVisibility());
    assertTrue(texts(centre.contentLayout).containsAll(List.of("zhangsan", "本周新到明前龙井，点此看新闻")));
    assertTrue(WeShopUserInfoView.getAvatarView(view).getDrawable() != null);

    // The state row does not load orders on the new screen itself; the chosen orders travel in the
    // intent as an OrderListResult, and only order 1002 is in this state.
    BaseActivity orders = open(centre, "待评价");
    List<String> ids = new ArrayList<String>();
    for (OrderInfo order : ((OrderListResult)orders.getIntent().getSerializableExtra("OrderList")).orders)
      ids.add(order.id);
    assertEquals(List.of("1002"), ids);
  }

  @Test
  public void theAllOrdersRowListsEveryOrder() throws Exception
  {
    BaseActivity orders = open(centre(), "全部订单");
    List<String> ids = new ArrayList<String>();
    for (OrderInfo order : ((OrderListResult)orders.getIntent().getSerializableExtra("OrderList")).orders)
      ids.add(order.id);
    // The all-orders row passes all three orders, in the order the server lists them.
    assertEquals(List.of("1001", "1002", "1003"), ids);
  }

  @Test
  public void aHomePageShowsItsRowsAndCollectsTheShop() throws Exception
  {
    TestServer.login("zhangsan", "123456");
    BaseActivity home = openFrom("会员中心", "李四的主页", BaseActivity.class);
    ListView rows = find(home.contentLayout, ListView.class);
    // Row 0 of the home page holds the profile and row 1 holds the shop.
    assertTrue(texts(rows.getAdapter().getView(0, null, rows)).containsAll(List.of("lisi", "普通会员", "13900139000", "上海市 上海市 浦东新区")));
    assertTrue(texts(rows.getAdapter().getView(1, null, rows)).containsAll(List.of("李四的茶园", "￥128.00", "进店看看")));
    assertTrue(texts(home.contentLayout).contains("收藏人气 3"));

    tap(home.contentLayout, "收藏本店");
    // Collecting raises the shown count from 3 to 4 once the server answers.
    waitFor(() -> texts(home.contentLayout).contains("收藏人气 4"));
    assertTrue(texts(home.contentLayout).contains("已收藏本店"));
    // A collected shop is not collected again.
    tap(home.contentLayout, "已收藏本店");
    // With nothing to wait for, the test sleeps and then drains the main looper, so any late
    // response would have landed before the count is checked again.
    Thread.sleep(500);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(texts(home.contentLayout).contains("收藏人气 4"));

    rows.getAdapter().getView(1, null, rows).performClick();
    // Tapping the shop row starts a screen whose ActionItem has type 293.
    assertEquals(293, ((ActionItem)shadowOf(home).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
    // A refresh reloads the page, and the collected state and the count of 4 must survive it.
    home.refreshCallback.onRefresh();
    waitFor(() -> texts(home.contentLayout).contains("已收藏本店") && texts(home.contentLayout).contains("收藏人气 4"));
  }

  @Test
  public void pickingAnAddressReturnsItToTheOpener() throws Exception
  {
    BaseActivity list = addresses();
    ListView rows = find(list.contentLayout, ListView.class);
    // Row 0 carries the default mark and row 1 does not.
    assertTrue(texts(rows.getAdapter().getView(0, null, rows)).containsAll(List.of("张三", "13800138000", "公司", "文三路 90 号", "默认")));
    assertFalse(texts(rows.getAdapter().getView(1, null, rows)).contains("默认"));

    // Tapping the name picks the row instead of opening it. The list sets result 10002 and returns
    // the picked ReceiverInfo, here id 2.
    tap(rows.getChildAt(1), "张三");
    assertEquals(10002, shadowOf(list).getResultCode());
    assertEquals(2, ((ReceiverInfo)shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
  }

  @Test
  public void theOrderSubmitScreenTakesTheAddressPickedFromTheList() throws Exception
  {
    TestServer.login("zhangsan", "123456");
    ActionItem order = new ActionItem();
    order.type = 230;
    order.actionParam = "&SkuID=11&BuyCount=1";
    // The submit screen is built directly from an ActionItem of type 230 with the SKU and count in
    // its param, with no screen before it.
    BaseActivity submit = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", order)).setup().get();
    BaseActivity list = open(submit, "选择收货地址");
    ListView rows = find(list.contentLayout, ListView.class);
    // getChildAt only works once both rows have been laid out, so the test waits for the child
    // count as well as the adapter.
    waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 2);
    tap(rows.getChildAt(1), "张三");
    // Handing the pick back is what fills the submit screen's receiver line.
    returnTo(submit, list);
    assertTrue(texts(submit.contentLayout).contains("张三  13800138000\n上海市 上海市 浦东新区 世纪大道 100 号"));
    WeShopOrderSubmitView view = find(submit.contentLayout, WeShopOrderSubmitView.class);
    // The submit action only carries ReceiverID=2 after the screen has reloaded with the picked
    // address.
    waitFor(() -> WeShopOrderSubmitView.getOrderInfo(view).submitAction.actionParam.contains("ReceiverID=2"));
    tap(submit.contentLayout, "提交订单");
    Intent[] pay = new Intent[1];
    waitFor(() -> (pay[0] = shadowOf(submit).getNextStartedActivity()) != null);
    // The order id comes from the sourceId of the ActionItem that submitting starts. The detail
    // page is then fetched straight from the server, to check the receiver it stored.
    String detail = ServerConfig.getBaseUrl(submit, "") + "/weshop/order/WsOrderDetail.aspx?OrderID=" + ((ActionItem)pay[0].getSerializableExtra("ActionItem")).sourceId
        + ServerConfig.getCommonParams(submit);
    assertEquals("上海市 上海市 浦东新区 世纪大道 100 号", HttpClient.request(null, detail, 0, false, false).getString("Receiver"));
  }

  @Test
  public void theDetailEditsAnAddressAndMakesItTheDefault() throws Exception
  {
    BaseActivity list = addresses();
    ListView rows = find(list.contentLayout, ListView.class);
    // Tapping the phone number, unlike the name, opens the address detail.
    tap(rows.getChildAt(1), "13800138000");
    BaseActivity detail = next(list);
    assertTrue(String.join("\n", texts(detail.contentLayout)).contains("上海市 上海市 浦东新区 世纪大道 100 号\n200120"));

    BaseActivity form = open(detail, "编辑");
    EditText address = WeShopReceiverAddressAddView.getAddressInput(find(form.contentLayout, WeShopReceiverAddressAddView.class));
    assertEquals("世纪大道 100 号", address.getText().toString());
    assertTrue(texts(form.contentLayout).containsAll(List.of("上海市", "浦东新区", "张三", "13800138000", "200120")));
    address.setText("世纪大道 200 号");
    tap(form.contentLayout, "保存");
    waitFor(form::isFinishing);
    // Saving an edit finishes the form with result 10001, and the detail then sets the same code
    // for the list.
    assertEquals(10001, shadowOf(form).getResultCode());
    returnTo(detail, form);
    assertEquals(10001, shadowOf(detail).getResultCode());
    // The edit is already stored on the server before the list has reloaded.
    assertEquals("张三 上海市 上海市 浦东新区 世纪大道 200 号", receivers(list).get(1));

    returnTo(list, detail);
    waitFor(() -> texts(rows.getAdapter().getView(1, null, rows)).contains("世纪大道 200 号"));
    // The phone view of row 1 is clicked directly, because the refreshed row is a fresh adapter
    // view.
    rows.getAdapter().getView(1, null, rows).findViewById(R.id.txt_phone).performClick();
    BaseActivity again = next(list);
    tap(again.contentLayout, "设为默认");
    waitFor(again::isFinishing);
    // Set-default finishes the detail with result 10003. The stored order of the addresses does
    // not change; only the " *" moves to the edited one.
    assertEquals(10003, shadowOf(again).getResultCode());
    assertEquals(List.of("张三 浙江省 杭州市 西湖区 文三路 90 号", "张三 上海市 上海市 浦东新区 世纪大道 200 号 *"), receivers(list));
  }

  /** Walks the region picker that the form's region row opens, picking the rows named. */
  private static List<BaseActivity> pick(BaseActivity form, String... names) throws Exception
  {
    // levels.get(i) is the picker opened for level i. Each name except the last is tapped on its
    // own level to open the next one. For "浙江省", "杭州市", "滨江区" that gives three levels: the
    // province tap opens level 1, the city tap opens level 2, and the district tap on level 2 ends
    // the walk. The levels are returned so the caller can pass their results back up.
    List<BaseActivity> levels = new ArrayList<BaseActivity>();
    tap(form.contentLayout, "所在地区");
    levels.add(next(form));
    for (int i = 0; i < names.length - 1; i++)
    {
      tap(levels.get(i).contentLayout, names[i]);
      levels.add(next(levels.get(i)));
    }
    tap(levels.get(names.length - 1).contentLayout, names[names.length - 1]);
    return levels;
  }

  @Test
  public void aNewAddressIsCheckedSavedAndListed() throws Exception
  {
    BaseActivity list = addresses();
    BaseActivity form = open(list, "新增地址");
    tap(form.contentLayout, "保存");
    // An empty form fails on the region first, before any text field is checked.
    assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

    List<BaseActivity> levels = pick(form, "浙江省", "杭州市", "滨江区");
    // Results go from the deepest level up: 2 to 1, then 1 to 0, then level 0 to the form.
    for (int i = 2; i > 0; i--)
      returnTo(levels.get(i - 1), levels.get(i));
    returnTo(form, levels.get(0));
    assertTrue(texts(form.contentLayout).containsAll(List.of("浙江省", "杭州市", "滨江区")));

    tap(form.contentLayout, "保存");
    assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
    WeShopReceiverAddressAddView fields = find(form.contentLayout, WeShopReceiverAddressAddView.class);
    WeShopReceiverAddressAddView.getAddressInput(fields).setText("网商路 699 号");
    tap(form.contentLayout, "保存");
    assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
    WeShopReceiverAddressAddView.getNameInput(fields).setText("李四");
    WeShopReceiverAddressAddView.getMobileInput(fields).setText("13900139000");
    tap(form.contentLayout, "保存");
    assertEquals("请填写邮政编码", ShadowToast.getTextOfLatestToast());
    WeShopReceiverAddressAddView.getPostCodeInput(fields).setText("31005");
    tap(form.contentLayout, "保存");
    // A five-digit post code is rejected with a dialog rather than a toast; the message is its
    // second text.
    assertEquals("邮政编码格式不正确", texts(alert().getWindow().getDecorView()).get(1));

    WeShopReceiverAddressAddView.getPostCodeInput(fields).setText("310051");
    tap(form.contentLayout, "保存");
    waitFor(form::isFinishing);
    // A new address finishes the form with 10003, the same code that set-default uses.
    assertEquals(10003, shadowOf(form).getResultCode());
    returnTo(list, form);
    ListView rows = find(list.contentLayout, ListView.class);
    // The list reloads after the result, so the test waits until it shows three rows.
    waitFor(() -> rows.getAdapter().getCount() == 3);
    assertTrue(texts(rows.getAdapter().getView(2, null, rows)).containsAll(List.of("李四", "网商路 699 号")));
    assertEquals("李四 浙江省 杭州市 滨江区 网商路 699 号", receivers(list).get(2));
  }

  @Test
  public void theRegionPickerGoesBackByItsParentRows() throws Exception
  {
    BaseActivity list = addresses();
    BaseActivity form = open(list, "新增地址");
    // The third name is the province again, which each lower level lists above its own entries as
    // a parent row. Tapping it finishes level 2, and its result then finishes level 1.
    List<BaseActivity> levels = pick(form, "浙江省", "杭州市", "浙江省");
    assertEquals(List.of("浙江省", "杭州市", "西湖区", "滨江区"), texts(find(levels.get(2).contentLayout, ListView.class)));
    assertTrue(levels.get(2).isFinishing());
    returnTo(levels.get(1), levels.get(2));
    assertTrue(levels.get(1).isFinishing());
    // Level 0 stays open, so the walk is back at the province list.
    assertFalse(levels.get(0).isFinishing());

    BaseActivity cities = open(levels.get(0), "浙江省");
    tap(cities.contentLayout, "舟山群岛新区");
    // A city with no districts shows a dialog and keeps the level open.
    assertEquals("该地区下没有下级地区", texts(alert().getWindow().getDecorView()).get(1));
    tap(cities.contentLayout, "浙江省");
    assertTrue(cities.isFinishing());
    // Tapping the parent row on the city level finishes it with RESULT_CANCELED.
    assertEquals(Activity.RESULT_CANCELED, shadowOf(cities).getResultCode());

    List<BaseActivity> back = pick(form, "浙江省", "宁波市", "海曙区");
    // The deepest level returns the whole chosen path under "preCity": province, city and
    // district, with the district's id last.
    ArrayList<CityItem> path = shadowOf(back.get(2)).getResultIntent().getParcelableArrayListExtra("preCity");
    assertEquals(3, path.size());
    assertEquals(330203, path.get(2).id);
  }
}
