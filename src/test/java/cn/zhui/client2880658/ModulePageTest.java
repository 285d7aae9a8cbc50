/*
 * Robolectric tests, with native graphics, of the module pages that the test server describes.
 * They cover the home rows, a row's page, an HTML page and its link schemes, error dialogs, the
 * timed banner, mixed-layout lists, multi-action rows and the HTTP cache. open() taps a home row,
 * waits for the BaseActivity intent that the tap records and builds that activity so its page
 * loads from the server. Other tests reach pages directly through ActionHandler or HttpClient, and
 * each test that stops the server starts it again afterwards.
 */
package cn.zhui.client2880658;

import static cn.zhui.client2880658.TestServer.alert;
import static cn.zhui.client2880658.TestServer.find;
import static cn.zhui.client2880658.TestServer.press;
import static cn.zhui.client2880658.TestServer.startMain;
import static cn.zhui.client2880658.TestServer.tap;
import static cn.zhui.client2880658.TestServer.texts;
import static cn.zhui.client2880658.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.zhui.client2880658.view.ModulePageView;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.FlipViews;
import unnamed.HttpClient;
import unnamed.InnerItem;
import unnamed.ServerConfig;
import unnamed.ModulePage;

/**
 * NATIVE graphics mode lets the decor view be drawn into a real bitmap for the screenshot and lets
 * loaded images report their real sizes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModulePageTest
{
  /**
   * Keeps the test server running for each test; every page and image here is loaded from it.
   */
  @Rule
  public final ExternalResource server = TestServer.running();



  /** Taps the home row and opens the BaseActivity that the tap starts. */
  private static BaseActivity open(String row) throws Exception
  {
    main home = startMain();
    tap(home.getWindow().getDecorView(), row);
    Intent[] started = new Intent[1];
    // The intent may be recorded only after the row's data arrives, so the test polls through a
    // one-element array that the lambda can assign.
    waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
    // Only a BaseActivity target is accepted; any other target fails here.
    assertEquals(BaseActivity.class.getName(), started[0].getComponent().getClassName());
    return Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
  }

  /** Start: the home page's rows come from the server; the start command prints them and saves a screenshot. */
  @Test
  public void startShowsHomeRows() throws Exception
  {
    main home = startMain();
    View decor = home.getWindow().getDecorView();
    List<String> texts = texts(decor);
    System.out.println("First screen: " + texts);
    assertTrue(texts.containsAll(List.of("首页", "新闻资讯", "社区热帖", "精选商品", "活动专题", "关于我们")));
    // The decor is drawn at its laid-out size into an ARGB bitmap and written as a PNG to
    // target/start.png. mkdirs creates the folder if it is missing, and PNG ignores the quality of
    // 100.
    Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(screen));
    new File("target").mkdirs();
    try (FileOutputStream out = new FileOutputStream("target/start.png"))
    {
      screen.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  @Test
  public void tappingRowOpensItsPage() throws Exception
  {
    BaseActivity news = open("新闻资讯");
    waitFor(() -> texts(news.getWindow().getDecorView()).containsAll(List.of("新闻资讯", "新店开业", "配送升级")));
  }

  @Test
  public void htmlPageRoutesItsLinks() throws Exception
  {
    BaseActivity about = open("关于我们");
    WebView web = find(about.getWindow().getDecorView(), WebView.class);
    assertEquals(View.VISIBLE, web.getVisibility());
    assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("本店专营茶叶茶具"));

    // Returning true means the client handled the tel: link itself, by starting ACTION_VIEW on it,
    // instead of loading it in the WebView.
    assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4008001234"));
    Intent dial = shadowOf(about).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, dial.getAction());
    assertEquals("tel:4008001234", dial.getDataString());

    // A group of one action opens it.
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actionitems:1");
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = shadowOf(about).getNextStartedActivity()) != null);
    assertTrue(((ModulePage)started[0].getSerializableExtra("ModulePage")).pageUrl.endsWith("=news"));

    // An action group offers its actions to choose from.
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:2");
    // The choice dialog lists the group's actions in order.
    CharSequence[] items = shadowOf(alert()).getItems();
    assertEquals("新闻资讯", items[0].toString());
    assertEquals("社区热帖", items[1].toString());
  }

  @Test
  public void refusedPageShowsServerMessage() throws Exception
  {
    main home = startMain();
    ActionItem item = new ActionItem();
    item.pageId = "archive";
    // A pageId the server does not know brings the server's refusal text up in an alert; a null
    // third argument is accepted here.
    ActionHandler.handleAction(home, item, null);
    assertEquals("页面不存在：archive", shadowOf(alert()).getMessage().toString());
  }

  @Test
  public void unreachableServerOffersRetryThatLoadsAgain() throws Exception
  {
    BaseActivity news = open("新闻资讯");
    ModulePageView page = find(news.getWindow().getDecorView(), ModulePageView.class);
    ModulePage before = ModulePageView.getPageData(page);
    TestServer.stop();
    // With the server stopped, a reload fails into an error dialog that offers 重试 and 退出.
    news.reloadAction.onReload();
    AlertDialog error = alert();
    assertEquals("重试", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    assertEquals("退出", error.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

    TestServer.start();
    press(error, DialogInterface.BUTTON_POSITIVE);
    // Only a new load replaces the page data object, so an identity change from before shows that
    // the retry loaded again. isLoading must also be false so that the rows are in place.
    waitFor(() -> ModulePageView.getPageData(page) != before && !ModulePageView.isLoading(page));
    assertTrue(texts(news.getWindow().getDecorView()).contains("配送升级"));
  }

  @Test
  public void bannerFlipsOnItsTimer() throws Exception
  {
    BaseActivity promo = open("活动专题");
    FlipViews.AutoFlip banner = find(promo.getWindow().getDecorView(), FlipViews.AutoFlip.class);
    // The first slide shows 满100减20, and the second wait passes only once the timer has flipped to
    // 新人专享礼.
    waitFor(() -> texts(banner.currentLayout).contains("满100减20"));
    waitFor(() -> texts(banner.currentLayout).contains("新人专享礼"));
  }

  /** Rows of different layouts in one list each get the holder of their own layout. */
  @Test
  @Config(qualifiers = "xhdpi")
  public void mixedRowsKeepTheirOwnLayout() throws Exception
  {
    BaseActivity goods = open("精选商品");
    ListView list = find(goods.getWindow().getDecorView(), ListView.class);
    // Three rows are in view. The adapter knows four view types, and rows 0 and 1 use different
    // ones, 3 and 0.
    waitFor(() -> list.getChildCount() == 3);
    assertEquals(4, list.getAdapter().getViewTypeCount());
    assertEquals(3, list.getAdapter().getItemViewType(0));
    assertEquals(0, list.getAdapter().getItemViewType(1));
    // Row 0's view, of type 3, is offered as the convertView for row 2. The result must still show
    // row 2's own text, so a view of another layout is not filled through the wrong holder.
    View mixed = list.getAdapter().getView(2, list.getChildAt(0), list);
    assertTrue(texts(mixed).contains("紫砂茶壶"));
    // Its image is asked in pixels of the page's width, whatever the density.
    ImageView picture = find(mixed, ImageView.class);
    // The bitmap width must be 3 * screenWidth / 2 in integer arithmetic, for example 540 for a
    // screenWidth of 360, whatever the xhdpi density.
    waitFor(() -> ((BitmapDrawable)picture.getDrawable()).getBitmap().getWidth() == 3 * goods.screenWidth / 2);

    // Its image opens the image dialog.
    find(mixed, ImageView.class).performClick();
    Intent image = shadowOf(goods).getNextStartedActivity();
    assertEquals(ImageViewDialogActivity.class.getName(), image.getComponent().getClassName());
    // The image dialog receives the image's server path as SourceID.
    assertEquals("/image/teapot.png", image.getStringExtra("SourceID"));
  }

  /** Of a row's several actions the selected one runs, and the page it opens gets the row. */
  @Test
  public void rowWithSeveralActionsRunsTheSelectedOne() throws Exception
  {
    BaseActivity promo = open("活动专题");
    waitFor(() -> texts(promo.getWindow().getDecorView()).contains("参与活动"));
    // The tap runs the row's selected action, which opens the goods page and passes the row along
    // as InnerItem.
    tap(promo.getWindow().getDecorView(), "参与活动");
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = shadowOf(promo).getNextStartedActivity()) != null);
    assertTrue(((ModulePage)started[0].getSerializableExtra("ModulePage")).pageUrl.endsWith("=goods"));
    assertEquals("参与活动", ((InnerItem)started[0].getSerializableExtra("InnerItem")).item.title);
  }

  /** A JSON answer is served from the cache for its cache time, unless the caller bypasses it. */
  @Test
  public void cachedAnswerOutlivesTheServer() throws Exception
  {
    // The URL is the configured base URL, built with an empty second argument, followed by the
    // page query.
    String url = ServerConfig.getBaseUrl(RuntimeEnvironment.getApplication(), "") + "/module/page?PageID=news&From=cache";
    // With a cache time of 60 and the fourth argument true, the answer is kept. The next call gets
    // the same title from the cache while the server is down, and passing false bypasses the cache
    // and throws IOException.
    assertEquals("新闻资讯", HttpClient.request(null, url, 60, true, false).getString("Title"));
    TestServer.stop();
    assertEquals("新闻资讯", HttpClient.request(null, url, 60, true, false).getString("Title"));
    assertThrows(IOException.class, () -> HttpClient.request(null, url, 60, false, false));
    TestServer.start();
  }
}
