/*
 * Robolectric tests for the goods side of the shop, run against the test server with the test user
 * logged in. goods() dispatches an ActionItem of type 290 with the goods id through ActionHandler
 * from the home activity. It then builds whichever screen was started, and page() finds the detail
 * view in it. The detail view keeps a purchase panel that must be slid open, through expand(),
 * before spec buttons, the quantity picker or buying can be used. Comment lists are opened as type
 * 292 with the COMMENTS path, and the photo picker as type 200007. Server state is read back with
 * HttpClient to confirm deletes and replies.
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

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2880658.component.MyBorderTextView;
import cn.zhui.client2880658.view.WeShopAlbumView;
import cn.zhui.client2880658.view.WeShopCommentListView;
import cn.zhui.client2880658.view.WeShopDetailPageView;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.AlbumCover;
import unnamed.AlbumItem;
import unnamed.HttpClient;
import unnamed.ServerConfig;

/** The goods detail page, comments, the photo picker, the shop's home and the cart at a glance. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest
{
  /**
   * JUnit applies this ExternalResource around every test method, so each test runs inside
   * whatever TestServer.running() sets up and tears down.
   */
  @Rule
  public final ExternalResource server = TestServer.running();

  /**
   * Runs before each test, so cart, collect, comment and delete actions run as the test user.
   */
  @Before
  public void login() throws Exception
  {
    TestServer.login("zhangsan", "123456");
  }

  /** The detail page of the item, opened as a shop home cell or an order row opens it. */
  private static BaseActivity goods(String itemId) throws Exception
  {
    // Starting from the home activity means the screen is started by ActionHandler's own dispatch,
    // as it is from the app.
    main home = TestServer.startMain();
    ActionItem item = new ActionItem();
    item.type = 290;
    item.sourceId = itemId;
    ActionHandler.handleAction(home, item, null);
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
    return Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
  }

  private static WeShopDetailPageView page(BaseActivity activity)
  {
    return find(activity.getWindow().getDecorView(), WeShopDetailPageView.class);
  }

  /** Taps the purchase button: the first tap slides the panel out, the second buys. */
  private static void expand(WeShopDetailPageView page) throws Exception
  {
    // The first tap on the add-to-cart button only opens the panel. The wait needs both the
    // collapsed flag cleared and the slide animation over before the panel's visibility can be
    // checked.
    tap(page, "加入购物车");
    waitFor(() -> !WeShopDetailPageView.isCollapsed(page) && !WeShopDetailPageView.isAnimating(page));
    assertEquals(View.VISIBLE, WeShopDetailPageView.getExpandPanel(page).getVisibility());
  }

  @Test
  public void shopHomeOpensGoodsWhoseGalleryOpensTheAlbum() throws Exception
  {
    BaseActivity shop = openFrom("会员中心", "店铺首页", BaseActivity.class);
    ListView grid = find(shop.getWindow().getDecorView(), ListView.class);
    // The shop home shows three list rows; row 1 pairs two goods side by side.
    waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
    View firstRow = grid.getAdapter().getView(1, null, grid);
    assertTrue(texts(firstRow).containsAll(List.of("龙井绿茶", "￥68.00", "紫砂茶壶", "￥198.00")));
    // The left cell of that row opens the first goods' detail.
    firstRow.findViewById(R.id.table_content_left).performClick();
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = shadowOf(shop).getNextStartedActivity()) != null);
    BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
    WeShopDetailPageView page = page(detail);
    assertEquals("龙井绿茶", detail.getTitle().toString());
    assertTrue(texts(page).containsAll(List.of("龙井绿茶", "￥68.00", "收藏", "分享")));

    // Clicking gallery position 0 with a null view opens AlbumActivity with all three pictures of
    // the goods.
    WeShopDetailPageView.getGallery(page).performItemClick(null, 0, 0);
    Intent album = shadowOf(detail).getNextStartedActivity();
    assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
    assertEquals(3, album.getStringArrayExtra("piclist").length);
  }

  @Test
  public void specsAndSkuShowStockCapTheQuantityAndTotal() throws Exception
  {
    WeShopDetailPageView page = page(goods("1"));
    expand(page);
    MyBorderTextView[] weights = WeShopDetailPageView.getFirstSpecViews(page);
    MyBorderTextView[] packs = WeShopDetailPageView.getSecondSpecViews(page);
    // The first weight and first pack together select SKU 11, with a stock of 50.
    weights[0].performClick();
    packs[0].performClick();
    assertEquals("库存50件", WeShopDetailPageView.getSkuHintView(page).getText().toString());
    assertEquals(11, WeShopDetailPageView.getSkuId(page));

    // Clicking the selected pack again deselects it. After the second weight and second pack are
    // chosen, the first pack is disabled because the second weight has no SKU with it.
    packs[0].performClick();
    weights[1].performClick();
    packs[1].performClick();
    assertFalse(packs[0].isEnabled());
    // With a pack chosen, a weight that has no SKU in it can't be chosen.
    weights[1].performClick();
    assertFalse(weights[0].isEnabled());
    assertTrue(packs[0].isEnabled());
    weights[1].performClick();
    assertEquals("库存2件", WeShopDetailPageView.getSkuHintView(page).getText().toString());
    // Three taps would go past the SKU's stock of 2, so the picker stops at 2. The total is 2 ×
    // ￥128.00 = ￥256.00.
    for (int i = 0; i < 3; i++)
      tap(WeShopDetailPageView.getNumberPicker(page), "+");
    assertEquals(2, WeShopDetailPageView.getNumberPicker(page).getValue());
    assertEquals("￥256.00", WeShopDetailPageView.getTotalPriceView(page).getText().toString());

    tap(page, "立即购买");
    Intent[] started = new Intent[1];
    BaseActivity activity = WeShopDetailPageView.getActivity(page);
    waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
    ActionItem buy = (ActionItem)started[0].getSerializableExtra("ActionItem");
    assertEquals(230, buy.type);
    // Buying at once starts type 230, carrying the chosen SKU 12 and the count in actionParam.
    assertEquals("&SkuID=12&BuyCount=2", buy.actionParam);
  }

  @Test
  public void addToCartCountsOrShowsTheRefusal() throws Exception
  {
    WeShopDetailPageView page = page(goods("1"));
    expand(page);
    // Both specs are chosen first so the add has a SKU; the count badge then shows 1.
    WeShopDetailPageView.getFirstSpecViews(page)[0].performClick();
    WeShopDetailPageView.getSecondSpecViews(page)[0].performClick();
    tap(page, "加入购物车");
    waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("1", WeShopDetailPageView.getCartCountView(page).getText().toString());
    assertEquals(View.VISIBLE, WeShopDetailPageView.getCartCountView(page).getVisibility());

    tap(page, "购物车");
    Intent cart = shadowOf(WeShopDetailPageView.getActivity(page)).getNextStartedActivity();
    // The cart button opens a mini cart built from the started intent, which lists the added item
    // and its total.
    BaseActivity mini = Robolectric.buildActivity(BaseActivity.class, cart).setup().get();
    waitFor(() -> texts(mini.getWindow().getDecorView()).containsAll(List.of("龙井绿茶", "￥68.00", "共1件 合计￥68.00")));

    WeShopDetailPageView cups = page(goods("3"));
    // Goods 3 goes through the same steps but the server refuses it, and the refusal is shown as a
    // toast.
    expand(cups);
    WeShopDetailPageView.getFirstSpecViews(cups)[0].performClick();
    WeShopDetailPageView.getSecondSpecViews(cups)[0].performClick();
    tap(cups, "加入购物车");
    waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void collectShareContactPendingAndTabs() throws Exception
  {
    BaseActivity activity = goods("1");
    WeShopDetailPageView page = page(activity);
    // Collecting flips the button to its cancel label; cancelling shows a toast and restores the
    // label.
    tap(page, "收藏");
    waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
    tap(page, "取消收藏");
    waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("收藏", WeShopDetailPageView.getStatusText(page).getText().toString());

    tap(page, "分享");
    // Sharing starts a screen whose Title extra begins with the goods name and price.
    assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("Title").startsWith("龙井绿茶 ￥68"));
    tap(page, "联系卖家");
    Intent[] started = new Intent[1];
    // Contacting the seller and the pending-payment button each start a screen, told apart by the
    // MessageHistory and OrderList extras.
    waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
    assertTrue(started[0].hasExtra("MessageHistory"));
    tap(page, "待付款");
    waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
    assertTrue(started[0].hasExtra("OrderList"));

    // The details tab shows its container at once, and it gets its one child once the content
    // loads; the comment tab shows the comment list.
    tap(page, "详情");
    assertEquals(View.VISIBLE, WeShopDetailPageView.getDetailContainer(page).getVisibility());
    waitFor(() -> WeShopDetailPageView.getDetailContainer(page).getChildCount() == 1);
    tap(page, "评价");
    assertEquals(View.VISIBLE, WeShopDetailPageView.getCommentListView(page).getVisibility());
  }

  @Test
  public void detailCommentsReplyAndDeleteOwn() throws Exception
  {
    WeShopDetailPageView page = page(goods("1"));
    tap(page, "评价");
    ListView list = WeShopDetailPageView.getCommentListView(page);
    // Two children mean both comments are laid out; row 1 is the other user's comment.
    waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
    assertTrue(texts(list.getChildAt(1)).containsAll(List.of("lisi", "香气很足")));
    // Clicking commentDeleteIcon on another user's row prefills a reply to that user rather than
    // deleting.
    list.getChildAt(1).findViewById(R.id.commentDeleteIcon).performClick();
    assertEquals("@lisi:", WeShopDetailPageView.getCommentEdit(page).getText().toString());

    // That row hides its reply button. The test user's own row offers delete, which asks first;
    // after confirming, the list and the server both lose the comment.
    assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.commentReplyButton).getVisibility());
    tap(list.getChildAt(0), "删除");
    press(alert(), DialogInterface.BUTTON_POSITIVE);
    waitFor(() -> list.getAdapter().getCount() == 1);
    String url = ServerConfig.getBaseUrl(RuntimeEnvironment.getApplication(), "") + "/weshop/goods/WsComments.aspx?&ShopID=1&ItemID=1"
        + ServerConfig.getCommonParams(RuntimeEnvironment.getApplication());
    assertFalse(HttpClient.request(null, url, 0, false, false).toString().contains("包装有点简单"));
  }

  /**
   * The same path is used as the comment screen's url and for direct server checks, so both see
   * one list.
   */
  private static final String COMMENTS = "/weshop/goods/WsComments.aspx?&ShopID=1&ItemID=1";

  /** The comment list of goods 1 (全部评价), once it shows all the comments. */
  private static WeShopCommentListView commentList() throws Exception
  {
    ActionItem item = new ActionItem();
    // Type 292 with this url opens the full comment list. The wait requires both comments and the
    // all-comments mode, so tests start from a known state.
    item.type = 292;
    item.url = COMMENTS;
    BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
    WeShopCommentListView view = find(activity.getWindow().getDecorView(), WeShopCommentListView.class);
    waitFor(() -> WeShopCommentListView.getComments(view).size() == 2 && !WeShopCommentListView.isSelfOnly(view));
    return view;
  }

  @Test
  public void commentListTogglesMinePostsAndRefusesEmpty() throws Exception
  {
    WeShopCommentListView view = commentList();
    // The tab image toggles to the user's own comments, leaving one.
    WeShopCommentListView.getTabImage(view).performClick();
    waitFor(() -> WeShopCommentListView.isSelfOnly(view) && WeShopCommentListView.getComments(view).size() == 1);

    WeShopCommentListView.getCommentInput(view).setText("回购第二次了");
    // A sent comment is added to the list and the input is cleared.
    tap(view, "发送");
    waitFor(() -> WeShopCommentListView.getComments(view).size() == 2);
    assertTrue(texts(WeShopCommentListView.getCommentListView(view).getAdapter().getView(1, null, view)).contains("回购第二次了"));
    assertEquals("", WeShopCommentListView.getCommentInput(view).getText().toString());

    // Sending with an empty input is refused with an alert, which is dismissed so the next alert()
    // finds the new one.
    tap(view, "发送");
    assertEquals("评论内容不能为空", shadowOf(alert()).getMessage().toString());
    alert().dismiss();

    // A list the server refuses says why and closes its progress.
    ActionItem gone = new ActionItem();
    gone.type = 292;
    // ItemID=99 is unknown to the server. The screen shows the refusal as an alert and closes its
    // progress dialog.
    gone.url = COMMENTS.replace("ItemID=1", "ItemID=99");
    BaseActivity refused = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", gone)).setup().get();
    assertEquals("商品不存在", shadowOf(alert()).getMessage().toString());
    assertFalse(WeShopCommentListView.getProgressDialog(find(refused.getWindow().getDecorView(), WeShopCommentListView.class)).isShowing());
  }

  @Test
  public void aReplyFromTheCommentListAnswersItsComment() throws Exception
  {
    WeShopCommentListView view = commentList();
    ListView list = WeShopCommentListView.getCommentListView(view);
    // Tapping reply on row 2 prefills the input with the commenter's name; the text is appended so
    // the prefix stays.
    tap(list.getAdapter().getView(2, null, list), "回复");
    assertEquals("@lisi:", WeShopCommentListView.getCommentInput(view).getText().toString());
    WeShopCommentListView.getCommentInput(view).append("谢谢");
    tap(view, "发送");
    waitFor(() -> WeShopCommentListView.getComments(view).size() == 3);
    String url = ServerConfig.getBaseUrl(RuntimeEnvironment.getApplication(), "") + COMMENTS + ServerConfig.getCommonParams(RuntimeEnvironment.getApplication());
    // The first comment in the server's reply has ParentID 1, so the new reply was stored as an
    // answer to comment 1.
    assertEquals(1, HttpClient.request(null, url, 0, false, false).getJSONArray("Comments").getJSONObject(0).getInt("ParentID"));
  }

  private static void photo(File folder, String name) throws Exception
  {
    folder.mkdirs();
    Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    try (FileOutputStream out = new FileOutputStream(new File(folder, name)))
    {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  @Test
  public void photoPickerCountsToNineRemovesAndReturns() throws Exception
  {
    // Marking external storage as mounted lets the picker scan the ten photos written to
    // DCIM/Camera.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    for (int i = 0; i < 10; i++)
      photo(camera, "p" + i + ".png");
    ActionItem item = new ActionItem();
    item.type = 200007;
    // The first album found by AlbumCover.scan() is the one shown, and SelectedPics starts with a
    // single type-3 entry.
    Intent intent = new Intent().putExtra("ActionItem", item).putExtra("CoverInfo", AlbumCover.scan().get(0))
        .putParcelableArrayListExtra("SelectedPics", new ArrayList<AlbumItem>(List.of(new AlbumItem(3, ""))));
    BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    WeShopAlbumView picker = find(activity.getWindow().getDecorView(), WeShopAlbumView.class);
    GridView grid = find(picker, GridView.class);
    ImageView thumbnail = (ImageView)((ViewGroup)grid.getAdapter().getView(1, null, grid)).getChildAt(0);
    // Waiting for a thumbnail to load ensures the grid's photos are in place before cells are
    // clicked.
    waitFor(() -> thumbnail.getDrawable() != null);
    // Ten photos are clicked but the counter stops at 9/9, so the tenth is refused while the
    // picker still lists all ten.
    for (int i = 1; i <= 10; i++)
      grid.getAdapter().getView(i, null, grid).performClick();
    assertEquals("9/9", WeShopAlbumView.getCountText(picker).getText().toString());
    assertEquals(10, WeShopAlbumView.getPhotos(picker).size());

    // Clicking position 0 through getGridAdapter drops one pick, so the counter falls to 8/9 and
    // the first checked entry is false.
    WeShopAlbumView.getGridAdapter(picker).getView(0, null, grid).performClick();
    assertEquals("8/9", WeShopAlbumView.getCountText(picker).getText().toString());
    assertFalse((Boolean)WeShopAlbumView.getSelection(picker).checked.get(0));

    ((ViewGroup)grid.getAdapter().getView(0, null, grid)).getChildAt(0).performClick();
    Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

    // Finishing returns result code 50000 with nine entries under SelectedPics.
    tap(picker, "完成");
    assertEquals(50000, shadowOf(activity).getResultCode());
    assertEquals(9, shadowOf(activity).getResultIntent().getParcelableArrayListExtra("SelectedPics").size());
  }
}
