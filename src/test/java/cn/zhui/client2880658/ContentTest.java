/*
 * Robolectric tests for content screens against the test server: the HTML reader with its history,
 * reading options and share screen, the image dialog and image viewer, the media player and the
 * person page. Reader screens are opened either through an ActionItem in the intent or through
 * openFrom, which walks from a section row. The reader's HTML is read from the last
 * loadDataWithBaseURL call on its WebView shadow. Loads are asynchronous, so results are awaited
 * with waitFor; server stop and start show how failures and retries behave.
 */
package cn.zhui.client2880658;

import android.content.Context;
import static cn.zhui.client2880658.TestServer.alert;
import static cn.zhui.client2880658.TestServer.find;
import static cn.zhui.client2880658.TestServer.openFrom;
import static cn.zhui.client2880658.TestServer.startMain;
import static cn.zhui.client2880658.TestServer.tap;
import static cn.zhui.client2880658.TestServer.texts;
import static cn.zhui.client2880658.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import cn.zhui.client2880658.view.ContentShowView;
import cn.zhui.client2880658.view.PersonDetailPageView;
import unnamed.ActionItem;
import unnamed.ServerConfig;

/** The content reader, the image dialog and viewer, the media player and the person page. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest
{
  /**
   * Each test runs inside the ExternalResource that TestServer.running returns, which answers the
   * reader's loads.
   */
  @Rule
  public final ExternalResource server = TestServer.running();

  private static BaseActivity openContent(String sourceId) throws Exception
  {
    // Opens the reader directly on a source id instead of through a list row; the same type 10 is
    // what the feed rows in ListsTest start.
    ActionItem item = new ActionItem();
    item.type = 10;
    item.sourceId = sourceId;
    return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
  }

  /** The HTML the reader shows now. */
  private static String html(ContentShowView view)
  {
    // Returns "" before any load, so waitFor can poll with contains without a null check.
    ShadowWebView.LoadDataWithBaseURL last = shadowOf(view.webView).getLastLoadDataWithBaseURL();
    return last == null ? "" : last.data;
  }

  private static ContentShowView reader(BaseActivity activity)
  {
    // Searches the whole window, since the reader sits inside the BaseActivity's content.
    return find(activity.getWindow().getDecorView(), ContentShowView.class);
  }

  @Test
  public void contentOpensFromItsRowAndRefusedOneOffersActions() throws Exception
  {
    BaseActivity content = openFrom("新闻资讯", "新店开业", BaseActivity.class);
    ContentShowView view = reader(content);
    waitFor(() -> html(view).contains("本周六新店开业"));
    assertEquals("新店开业", content.getTitle().toString());
    // By default the reader rewrites images to sized URLs, which carry a w parameter.
    assertTrue(html(view).contains("/image/shop_front.png?w="));

    // An unknown source is refused with a dialog listing go-home and retry items.
    openContent("gone");
    AlertDialog refused = alert();
    assertEquals("返回首页", shadowOf(refused).getItems()[0].toString());
    assertEquals("重试", shadowOf(refused).getItems()[1].toString());
    // Item 1 is retry; it shows a new dialog, so the wait looks for a showing dialog other than
    // the refused one.
    shadowOf(refused).clickOnItem(1);
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != refused && ShadowAlertDialog.getLatestAlertDialog().isShowing());
  }

  @Test
  public void historyWalksBackAndForwardAndRefreshBypassesTheCache() throws Exception
  {
    BaseActivity content = openContent("news1");
    ContentShowView view = reader(content);
    waitFor(() -> html(view).contains("阅读：1"));
    // Calling the WebViewClient as a link click would, with a content: URL the reader opens
    // itself.
    shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "content:news2");
    waitFor(() -> "配送升级".equals(content.getTitle().toString()));
    tap(view, "后退");
    waitFor(() -> "新店开业".equals(content.getTitle().toString()));
    // Going back shows the cached page, so its read count is still 1; refresh below loads it from
    // the server and the count becomes 2.
    assertTrue(html(view).contains("阅读：1"));
    tap(view, "前进");
    waitFor(() -> "配送升级".equals(content.getTitle().toString()));
    tap(view, "后退");
    waitFor(() -> "新店开业".equals(content.getTitle().toString()));

    tap(view, "刷新");
    waitFor(() -> html(view).contains("阅读：2"));
    tap(view, "后退");
    // Back from the first page of the history finishes the screen.
    assertTrue(content.isFinishing());
  }

  @Test
  public void readingOptionsAct() throws Exception
  {
    BaseActivity content = openContent("news1");
    ContentShowView view = reader(content);
    waitFor(() -> html(view).contains("阅读"));
    RoboMenu menu = new RoboMenu(content);
    // The options menu is filled into a RoboMenu so items can be clicked by title.
    content.onCreateOptionsMenu(menu);

    menu.findMenuItem("夜间模式").click();
    waitFor(() -> html(view).contains("background:#1E1E1E"));
    // Night mode turns the first item's title into the item that turns it off.
    assertEquals("关闭夜间模式", menu.getItem(0).getTitle().toString());
    menu.findMenuItem("不显示图片").click();
    waitFor(() -> html(view).contains("img{display:none}"));
    menu.findMenuItem("不优化排版").click();
    // Without layout optimisation the image URL keeps no size parameter, so the quote follows the
    // file name at once.
    waitFor(() -> html(view).contains("/image/shop_front.png\""));
    menu.findMenuItem("字体大小").click();
    // Font size item 2 gives 22px in the page and stores TextAppearance_Large under txtSize in the
    // "htmlshow" preferences.
    shadowOf(alert()).clickOnItem(2);
    waitFor(() -> html(view).contains("font-size:22px"));
    assertEquals(android.R.style.TextAppearance_Large, content.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", 0));

    menu.findMenuItem("在浏览器中打开").click();
    // Opening in the browser starts an intent whose data is the page's web address.
    assertEquals("http://weshop.example/news/1", shadowOf(content).getNextStartedActivity().getDataString());
  }

  @Test
  public void shareOpensTheShareScreenWithTheTitle() throws Exception
  {
    BaseActivity content = openContent("news1");
    waitFor(() -> "新店开业".equals(content.getTitle().toString()));
    tap(reader(content), "分享");
    Intent share = shadowOf(content).getNextStartedActivity();
    // The share screen gets the page title as its "Title" extra.
    assertEquals("新店开业", share.getStringExtra("Title"));
    ShareActivity screen = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
    assertTrue(texts(screen.getWindow().getDecorView()).contains("新店开业"));
    // The share screen opens no second reader.
    assertNull(find(screen.getWindow().getDecorView(), ContentShowView.class));
    assertEquals("分享", screen.getTitle().toString());
    tap(screen.getWindow().getDecorView(), "分享给好友");
    Intent chooser = shadowOf(screen).getNextStartedActivity();
    // The chooser wraps the send intent in EXTRA_INTENT, and that intent's text is the title.
    assertEquals("新店开业", ((Intent)chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void imageDialogOpensTheViewerWhoseStripActs() throws Exception
  {
    main home = startMain();
    tap(home.getWindow().getDecorView(), "社区热帖");
    Intent[] started = new Intent[1];
    // A one-element array lets the lambda keep the intent it polled for.
    waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
    BaseActivity cards = Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
    ListView list = find(cards.getWindow().getDecorView(), ListView.class);
    // Two cards are loaded; the first card's thumbnail opens the image dialog.
    waitFor(() -> list.getChildCount() == 2);
    list.getChildAt(0).findViewById(R.id.img_card_thumbnail).performClick();
    Intent dialogIntent = shadowOf(cards).getNextStartedActivity();
    ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, dialogIntent).setup().get();
    tap(dialog.getWindow().getDecorView(), "查看大图");
    Intent viewerIntent = shadowOf(dialog).getNextStartedActivity();
    // The viewer is given the image path as SourceID, and the dialog finishes after starting it.
    assertEquals("/image/tea.png", viewerIntent.getStringExtra("SourceID"));
    assertTrue(dialog.isFinishing());

    ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, viewerIntent).setup().get();
    WebView web = ImageViewerActivity.getWebView(viewer);
    // The viewer loads the image with a width parameter.
    assertTrue(shadowOf(web).getLastLoadedUrl().contains("/image/tea.png?w="));
    shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
    // Progress 40 of 100 becomes 4000 on the window's 0 to 10000 progress scale.
    assertEquals(4000, horizontalProgress(viewer.getWindow().getDecorView()));

    ListView strip = find(viewer.getWindow().getDecorView(), ListView.class);
    tap(strip, "刷新图片");
    waitFor(() -> shadowOf(web).getReloadInvocations() == 1);
    tap(strip, "返回首页");
    Intent main = shadowOf(viewer).getNextStartedActivity();
    assertEquals(main.class.getName(), main.getComponent().getClassName());
    // The home intent brings back the existing main screen instead of stacking a new one.
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());
  }

  /** The progress of the window's horizontal progress bar, -1 when there is none. */
  private static int horizontalProgress(View view)
  {
    // Indeterminate bars are skipped, so only the horizontal window progress bar is found.
    if (view instanceof ProgressBar && !((ProgressBar)view).isIndeterminate())
      return ((ProgressBar)view).getProgress();
    int found = -1;
    // Depth-first over the children; the loop stops at the first bar found.
    for (int i = 0; found < 0 && view instanceof ViewGroup && i < ((ViewGroup)view).getChildCount(); i++)
      found = horizontalProgress(((ViewGroup)view).getChildAt(i));
    return found;
  }

  @Test
  public void mediaPlayerPlaysPausesSeeksAndCloses() throws Exception
  {
    String url = ServerConfig.getBaseUrl(RuntimeEnvironment.getApplication(), "") + "/media/shop_song.wav";
    // The media shadow plays only sources with registered info; this one lasts 3000 ms and
    // prepares with no delay.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
    MediaPlayerActivity player = openFrom("新闻资讯", "店庆宣传曲", MediaPlayerActivity.class);
    MediaPlayer media = MediaPlayerActivity.getMediaPlayer(player);
    waitFor(media::isPlaying);
    // Once playing, the loading view is gone.
    assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(player).getVisibility());
    // 3000 ms shows as 0:03 after the slash.
    waitFor(() -> MediaPlayerActivity.getTimeText(player).getText().toString().endsWith(" / 0:03"));

    MediaPlayerActivity.getPlayPauseButton(player).performClick();
    assertFalse(media.isPlaying());
    // After pause the button shows the play drawable.
    assertEquals(R.drawable.media_play, shadowOf(MediaPlayerActivity.getPlayPauseButton(player).getDrawable()).getCreatedFromResId());
    MediaPlayerActivity.getPlayPauseButton(player).performClick();
    assertTrue(media.isPlaying());

    SeekBar bar = MediaPlayerActivity.getProgressBar(player);
    // The activity maps bar progress 500 to 1500 ms, half of the 3000 ms track.
    shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 500, true);
    waitFor(() -> media.getCurrentPosition() == 1500);
    tap(player.getWindow().getDecorView(), "关闭");
    assertTrue(player.isFinishing());
  }

  @Test
  public void personPageLoadsAndRetriesAfterAFailure() throws Exception
  {
    BaseActivity person = openFrom("社区热帖", "晒单", BaseActivity.class);
    PersonDetailPageView view = find(person.getWindow().getDecorView(), PersonDetailPageView.class);
    WebView web = find(view, WebView.class);
    // Waits for both the person's name as title and the page HTML.
    waitFor(() -> "小王".equals(person.getTitle().toString()) && shadowOf(web).getLastLoadDataWithBaseURL() != null);
    assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("茶友"));

    // With the server down, reload fails and shows an error dialog; the server is back before its
    // retry button is pressed.
    TestServer.stop();
    person.reloadAction.onReload();
    AlertDialog error = alert();
    TestServer.start();
    TestServer.press(error, DialogInterface.BUTTON_POSITIVE);
    // Done once loading has ended and its progress dialog is hidden; the load state then reports
    // success.
    waitFor(() -> !PersonDetailPageView.isLoading(view) && !PersonDetailPageView.getProgressDialog(view).isShowing());
    assertTrue(PersonDetailPageView.getLoadState(view).result.success);
  }
}
