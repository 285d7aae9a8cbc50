/*
 * Robolectric tests for the nearby-shops flow, run against a local test server. Each test opens
 * the home activity and taps the nearby entry, then builds the started screen from its intent.
 * From there it drives the shop list, search box, city popup, shop detail and embedded web page
 * through static accessors on the views. nearby() and detail() both rely on next(), which turns
 * the next recorded start into a set-up BaseActivity, so every screen change is read from the
 * shadow of the activity that caused it. Asynchronous loads are awaited with waitFor polling
 * rather than fixed delays, except where a test must show that nothing more loads.
 */
package cn.zhui.client2880658;

import static cn.zhui.client2880658.TestServer.alert;
import static cn.zhui.client2880658.TestServer.find;
import static cn.zhui.client2880658.TestServer.press;
import static cn.zhui.client2880658.TestServer.tap;
import static cn.zhui.client2880658.TestServer.texts;
import static cn.zhui.client2880658.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2880658.view.WeShopAroundDetailView;
import cn.zhui.client2880658.view.WeShopAroundView;
import unnamed.ActionItem;
import unnamed.ModulePage;
import unnamed.ShopInfo;
import unnamed.WeShopAroundDetailTask;

/** The shops nearby: the list, its search and city filter, and a shop's detail with its page. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest
{
  /**
   * JUnit applies this ExternalResource around every test method, so each test runs inside
   * whatever TestServer.running() sets up and tears down.
   */
  @Rule
  public final ExternalResource server = TestServer.running();

  /**
   * Polls the shadow of from until it has recorded a started activity, then creates, starts and
   * resumes a BaseActivity from that intent via setup().
   */
  private static BaseActivity next(Activity from) throws Exception
  {
    // getNextStartedActivity removes the intent it returns, so it must be kept from the polling
    // call itself; the one-element array lets the lambda store it, since a lambda cannot assign a
    // local.
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
    return Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
  }

  private static WeShopAroundView nearby() throws Exception
  {
    // main is the home activity; the nearby screen is only reachable by tapping its entry and
    // following the start it records.
    main home = TestServer.startMain();
    tap(home.getWindow().getDecorView(), "附近的店");
    WeShopAroundView view = find(next(home).contentLayout, WeShopAroundView.class);
    // A non-null shop adapter marks the first page as loaded, so callers can assert on ten rows
    // right away.
    waitFor(() -> WeShopAroundView.getShopAdapter(view) != null);
    return view;
  }

  private static List<String> names(WeShopAroundView view)
  {
    // Reads the view's backing shop list rather than the rendered rows, so rows that are not laid
    // out are counted too.
    List<String> names = new ArrayList<String>();
    for (Object shop : WeShopAroundView.getShops(view))
      names.add(((ShopInfo)shop).name);
    return names;
  }

  /** Waits until the list shows count shops. */
  private static void shows(WeShopAroundView view, int count) throws Exception
  {
    // Both conditions are needed: a count that matches while a load is still running could change
    // before the test asserts on it.
    waitFor(() -> !WeShopAroundView.isLoading(view) && WeShopAroundView.getShopListView(view).getAdapter().getCount() == count);
  }

  @Test
  public void theListPagesOnAsItScrollsToItsEnd() throws Exception
  {
    WeShopAroundView view = nearby();
    ListView list = WeShopAroundView.getShopListView(view);
    assertEquals(10, list.getAdapter().getCount());
    assertEquals("附近的店", WeShopAroundView.getHostActivity(view).getTitle().toString());
    // A null convertView makes the adapter inflate a fresh row.
    View first = list.getAdapter().getView(0, null, list);
    assertEquals(List.of("西湖龙井茶庄", "折", "营业时间: 09:00-21:00", "文三路 10 号"), texts(first));
    // The first row's view is passed back as convertView, and the fourth shop's expected texts
    // lack the "折" label. This checks that a recycled row drops what the new shop does not have.
    View fourth = list.getAdapter().getView(3, first, list);
    assertEquals(List.of("径山茶舍", "营业时间: 暂无", "解放路 31 号"), texts(fourth));
    // Passing the fourth row as convertView again checks that the badge is turned back on for the
    // ninth shop.
    assertEquals(View.VISIBLE, list.getAdapter().getView(8, fourth, list).findViewById(R.id.around_shop_item_badge).getVisibility());

    // firstVisible 7 plus visibleCount 3 equals totalCount 10, so the list is at its end and the
    // next page of five is fetched (10 to 15).
    shadowOf(list).getOnScrollListener().onScroll(list, 7, 3, 10);
    shows(view, 15);
    assertEquals("宁波海上茶路", names(view).get(14));
    // 12 + 3 = 15 reaches the end again, but the server has no third page. The 300 ms sleep gives
    // a stray load time to start before shows() confirms the count is still 15.
    shadowOf(list).getOnScrollListener().onScroll(list, 12, 3, 15);
    Thread.sleep(300);
    shows(view, 15);
    assertEquals(2, WeShopAroundView.getPageIndex(view));
  }

  @Test
  public void aKeywordFiltersAndAnEmptyBoxShowsAllAgain() throws Exception
  {
    WeShopAroundView view = nearby();
    // Focusing the search box by clicking hides the search icon.
    WeShopAroundView.getSearchInput(view).performClick();
    assertEquals(View.GONE, WeShopAroundView.getSearchIcon(view).getVisibility());
    WeShopAroundView.getSearchInput(view).setText("红茶");
    // 3 is EditorInfo.IME_ACTION_SEARCH, the action a keyboard search key sends.
    WeShopAroundView.getSearchInput(view).onEditorAction(3);
    shows(view, 2);
    assertEquals(List.of("九曲红梅茶行", "运河茶馆"), names(view));

    // Clearing the text reloads the full list without any editor action; shows() waits for all ten
    // shops to return.
    WeShopAroundView.getSearchInput(view).setText("");
    shows(view, 10);
    assertEquals("西湖龙井茶庄", names(view).get(0));

    // With the server stopped, the same search must end in a network-failure alert and clear the
    // loading flag, so the list is not stuck loading.
    TestServer.stop();
    WeShopAroundView.getSearchInput(view).setText("红茶");
    WeShopAroundView.getSearchInput(view).onEditorAction(3);
    assertEquals("网络连接失败，请稍后重试", shadowOf(alert()).getMessage().toString());
    assertFalse(WeShopAroundView.isLoading(view));
  }

  @Test
  public void aCityFromThePopupFiltersTheList() throws Exception
  {
    WeShopAroundView view = nearby();
    // The popup is only opened once the three cities have arrived; the popup itself is reached
    // statically, not through the view.
    waitFor(() -> WeShopAroundView.getCities(view).size() == 3);
    WeShopAroundView.getCityButton(view).performClick();
    ListView cities = (ListView)WeShopAroundView.getCityPopup().getContentView();
    assertTrue(WeShopAroundView.getCityPopup().isShowing());
    // Clicking position 1 picks the second city. The list reloads with that city's two shops, the
    // button takes the city's name and the popup closes.
    cities.performItemClick(cities.getAdapter().getView(1, null, cities), 1, 1);
    shows(view, 2);
    assertEquals(List.of("外滩茶楼", "徐汇茶器"), names(view));
    assertEquals("上海市", WeShopAroundView.getCityButton(view).getText().toString());
    assertFalse(WeShopAroundView.getCityPopup().isShowing());
  }

  /**
   * Clicks the row at position, follows the started detail activity, and waits for either form of
   * the opening-hours line. Waiting on both forms lets it serve the shop with hours (position 0)
   * and the one without (position 3).
   */
  private static BaseActivity detail(WeShopAroundView view, int position) throws Exception
  {
    ListView list = WeShopAroundView.getShopListView(view);
    list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    BaseActivity detail = next(WeShopAroundView.getHostActivity(view));
    waitFor(() -> texts(detail.contentLayout).contains("营业时间: 09:00-21:00") || texts(detail.contentLayout).contains("营业时间: 暂无"));
    return detail;
  }

  @Test
  public void aShopOpensItsDetailAndAnUnknownOneSaysSo() throws Exception
  {
    WeShopAroundView view = nearby();
    BaseActivity detail = detail(view, 0);
    assertEquals("西湖龙井茶庄", detail.getTitle().toString());
    assertTrue(texts(detail.contentLayout).containsAll(List.of("西湖龙井茶庄", "折", "欢迎光临西湖龙井茶庄", "文三路 10 号", "本店主营龙井、绿茶。", "0571-87001234")));
    WebView page = WeShopAroundDetailView.getWebView(find(detail.contentLayout, WeShopAroundDetailView.class));
    // The embedded page is loaded for the shop's location id.
    assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/shoploc/page?locId=201"));

    // Runs the detail task directly with shop id 999, which the server does not know, so it must
    // answer with the unknown-shop alert.
    new WeShopAroundDetailTask(detail, new ActionItem(), 1, 999, null, null, null).execute();
    assertEquals("店铺不存在", texts(alert().getWindow().getDecorView()).get(1));
  }

  @Test
  public void theDialViewDialsTheShopUnlessItHasNoPhone() throws Exception
  {
    WeShopAroundView view = nearby();
    BaseActivity detail = detail(view, 0);
    WeShopAroundDetailView shop = find(detail.contentLayout, WeShopAroundDetailView.class);
    // A shop with a phone starts ACTION_DIAL with a tel: URI built from the number shown.
    WeShopAroundDetailView.getPhoneView(shop).performClick();
    Intent dial = shadowOf(detail).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:0571-87001234", dial.getDataString());

    // detail() can be called again on the same view because the list's host activity is still
    // alive. The fourth shop has no phone, so its label shows the placeholder and a click starts
    // nothing.
    BaseActivity none = detail(view, 3);
    WeShopAroundDetailView noPhone = find(none.contentLayout, WeShopAroundDetailView.class);
    assertEquals("暂无电话", WeShopAroundDetailView.getPhoneView(noPhone).getText().toString());
    WeShopAroundDetailView.getPhoneView(noPhone).performClick();
    assertNull(shadowOf(none).getNextStartedActivity());
  }

  @Test
  public void theShopPageRunsAppLinksShowsAlertsAndAsksBeforeADownload() throws Exception
  {
    WeShopAroundView view = nearby();
    BaseActivity detail = detail(view, 0);
    WebView page = WeShopAroundDetailView.getWebView(find(detail.contentLayout, WeShopAroundDetailView.class));
    // A plain http URL returns false, so the WebView loads it itself. An actiongroup: URL returns
    // true and is handled by the app, which starts a screen carrying a ModulePage.
    assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://example.com/tea"));
    assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "actiongroup:1"));
    Intent[] opened = new Intent[1];
    waitFor(() -> (opened[0] = shadowOf(detail).getNextStartedActivity()) != null);
    assertTrue(((ModulePage)opened[0].getSerializableExtra("ModulePage")).pageUrl.endsWith("=news"));

    // onJsAlert returning true means the app shows the message in its own dialog; the JsResult's
    // receiver is a no-op because no answer is read.
    assertTrue(shadowOf(page).getWebChromeClient().onJsAlert(page, "", "欢迎光临", new JsResult(result -> {})));
    assertEquals("欢迎光临", texts(alert().getWindow().getDecorView()).get(1));

    // A download first asks in a dialog; only the positive button starts ACTION_VIEW on the file's
    // URL.
    shadowOf(page).getDownloadListener().onDownloadStart("http://127.0.0.1/media/shop_song.wav", "", "", "audio/wav", 100);
    assertEquals("要下载这个文件吗？", texts(alert().getWindow().getDecorView()).get(1));
    press(alert(), DialogInterface.BUTTON_POSITIVE);
    Intent download = shadowOf(detail).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, download.getAction());
    assertEquals("http://127.0.0.1/media/shop_song.wav", download.getDataString());
  }
}
