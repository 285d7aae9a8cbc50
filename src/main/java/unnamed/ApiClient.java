package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.net.URLEncoder;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;

/** The platform's requests, each turned into the app's data classes. */
public final class ApiClient
{
  public static ModulePage getModulePage(Context context, String pageId, String params) throws Exception
  {
    return loadPage(context, "/module/page?PageID=" + URLEncoder.encode(pageId, "UTF-8"), params);
  }

  /** Loads the module page at pageUrl, a path on the server, with the "&k=v" params. */
  public static ModulePage loadPage(Context context, String pageUrl, String params) throws Exception
  {
    String url = ServerConfig.getBaseUrl(context, "") + pageUrl + params;
    return new ModulePage(HttpClient.request(context, url, 0, true, false), pageUrl, params);
  }

  /**
   * Tells what a link inside a page is. "actiongroup:N" is an action group; "actionitems:N"
   * fetches the actions of group N and runs them; web addresses load in the WebView.
   */
  public static UrlHandleResult handleUrl(Context context, String url)
  {
    UrlHandleResult result = new UrlHandleResult();
    if (url.startsWith("actiongroup:"))
    {
      result.type = UrlActionType.ACTIONGROUP;
      result.value = url.substring("actiongroup:".length());
    }
    else if (url.startsWith("actionitems:"))
    {
      String groupUrl = ServerConfig.getBaseUrl(context, "") + "/module/actions?GroupID=" + url.substring("actionitems:".length());
      new Thread(() -> runActions(context, groupUrl)).start();
    }
    else
    {
      result.loadInWebView = url.startsWith("http:") || url.startsWith("https:") || url.startsWith("about:");
    }
    return result;
  }

  private static void runActions(Context context, String groupUrl)
  {
    try
    {
      LoadResult group = new LoadResult(HttpClient.request(context, groupUrl, 0, true, false).getJSONObject("StatusInfo"));
      new Handler(Looper.getMainLooper()).post(() -> ActionHandler.runGroup(context, group));
    }
    catch (Exception e)
    {
      log("ApiClient", groupUrl + ": " + e);
    }
  }

  /** The page of the person id, with images sized to width; force fetches anew. */
  public static PersonPage loadPersonPage(Context context, String id, String name, String navId, String token, int page, int noOptimize,
      String url, String refresh, int width, PersonData person, boolean force) throws Exception
  {
    String request = ServerConfig.getBaseUrl(context, "") + "/person/detail?UserID=" + URLEncoder.encode(id, "UTF-8") + "&Page=" + page + "&Width=" + width
        + ServerConfig.getCommonParams(context);
    return new PersonPage(HttpClient.request(context, request, 0, !force, false));
  }

  /** The order targetId as its detail page shows it. */
  public static WeShopOrderDetail fetchOrderDetail(BaseActivity activity, String targetId) throws Exception
  {
    String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderDetail." + ServerConfig.pageExtension + "?OrderID=" + URLEncoder.encode(targetId, "UTF-8")
        + ServerConfig.getCommonParams(activity);
    return new WeShopOrderDetail(HttpClient.request(activity, url, 0, false, false));
  }

  /** The parcels of the order that params name, and the entries of the parcel it names (else the first). */
  public static LogisticResponse loadLogistic(Context context, String params) throws Exception
  {
    String url = ServerConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderLogistic." + ServerConfig.pageExtension + "?" + params + ServerConfig.getCommonParams(context);
    return new LogisticResponse(HttpClient.request(context, url, 0, false, false));
  }

  /** Sends an evaluation of the order that orderParams name, with the ids of its uploaded pictures. */
  public static SubmitResult submitEvaluation(BaseActivity activity, long shopId, String text, long itemId, long replyId, long replyUserId, String picIds,
      String orderParams) throws Exception
  {
    String url = ServerConfig.getBaseUrl(activity, "") + "/api/EvaluationSubmit?" + orderParams + "&Content=" + URLEncoder.encode(text, "UTF-8")
        + "&PicIds=" + URLEncoder.encode(picIds, "UTF-8") + ServerConfig.getCommonParams(activity);
    return new SubmitResult(HttpClient.request(activity, url, 0, false, false));
  }

  /** Page page of the logged-in user's friends' feed. */
  public static DynamicPage getFriendDynamics(Context context, int page, int pageSize) throws Exception
  {
    return PageLoader.loadPage("", page, pageSize);
  }

  /** My cart, after the change ("&GroupID=N" with "&Quantity=M" or "&Promotion=P") unless it is "". */
  public static JSONObject cart(Context context, String change) throws Exception
  {
    String url = ServerConfig.getBaseUrl(context, "") + (change.equals("") ? "/weshop/order/WsShopCart." : "/weshop/order/WsShopCartUpdate.") + ServerConfig.pageExtension
        + "?" + change + ServerConfig.getCommonParams(context);
    return HttpClient.request(context, url, 0, false, false);
  }

  /** The payment order of the order orderId for the SDK of payType (1 Alipay-style), or null when it can't be had. */
  public static PayResult payment(Context context, String orderId, int payType)
  {
    try
    {
      String url = ServerConfig.getBaseUrl(context, "") + "/pay/PayGet." + ServerConfig.pageExtension + "?SourceID=" + URLEncoder.encode(orderId, "UTF-8") + "&PayType="
          + payType + ServerConfig.getCommonParams(context);
      return new PayResult(HttpClient.request(context, url, 0, false, false));
    }
    catch (Exception e)
    {
      log("ApiClient", String.valueOf(e));
      return null;
    }
  }

  /** Page page of the comments at url (a server path with its parameters). */
  public static CommentListResult fetchComments(Context context, String url, int page, int pageSize) throws Exception
  {
    return new CommentListResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "") + url + "&Page=" + page + "&PageSize=" + pageSize
        + ServerConfig.getCommonParams(context), 0, false, false));
  }

  /** Posts a comment on the item of the shop, as a reply when replyId is not 0. */
  public static CommentPostResult postComment(Context context, long shopId, String text, long replyId, long replyUserId, long itemId, String images,
      String extra) throws Exception
  {
    String url = ServerConfig.getBaseUrl(context, "") + "/weshop/goods/WsCommentAdd." + ServerConfig.pageExtension + "?ShopID=" + shopId + "&ItemID=" + itemId
        + "&Content=" + URLEncoder.encode(text, "UTF-8") + "&ReplyID=" + replyId + "&ReplyUID=" + replyUserId + ServerConfig.getCommonParams(context);
    return new CommentPostResult(HttpClient.request(context, url, 0, false, false));
  }

  /** Deletes one's own comment. */
  public static LoadResult deleteReply(Context context, long commentId) throws Exception
  {
    String url = ServerConfig.getBaseUrl(context, "") + "/weshop/goods/WsCommentDelete." + ServerConfig.pageExtension + "?CommentID=" + commentId
        + ServerConfig.getCommonParams(context);
    return new LoadResult(HttpClient.request(context, url, 0, false, false).getJSONObject("StatusInfo"));
  }

  /** The goods of the shop's home. */
  public static JSONObject shopHome(Context context) throws Exception
  {
    return HttpClient.request(context, ServerConfig.getBaseUrl(context, "") + "/weshop/goods/WsShopHome." + ServerConfig.pageExtension + "?"
        + ServerConfig.getCommonParams(context), 0, false, false);
  }

  /** The logged-in user of the user centre. */
  public static UserInfoResult getUserInfo(Context context) throws Exception
  {
    return new UserInfoResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "") + "/weshop/user/WsUserInfo." + ServerConfig.pageExtension + "?"
        + ServerConfig.getCommonParams(context), 0, false, false));
  }

  /** The home page of the user that params name ("&hpUid=N"; none is the logged-in user), with page page of its rows. */
  public static HomePageResult getHomePage(Context context, String params, int page, int pageSize) throws Exception
  {
    String url = ServerConfig.getBaseUrl(context, "") + "/weshop/user/WsHomePage." + ServerConfig.pageExtension + "?Page=" + page + "&PageSize=" + pageSize
        + (params == null ? "" : params) + ServerConfig.getCommonParams(context);
    return new HomePageResult(HttpClient.request(context, url, 0, false, false));
  }

  /** Collects the shop shopId for the logged-in user. */
  public static CollectResult addCollect(Context context, long shopId) throws Exception
  {
    return new CollectResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "") + "/weshop/user/WsShopCollect." + ServerConfig.pageExtension
        + "?ShopID=" + shopId + ServerConfig.getCommonParams(context), 0, false, false));
  }

  /** The regions under the region parentId (1 is the country). */
  public static CityListResult loadCityList(Context context, int parentId) throws Exception
  {
    return new CityListResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "") + "/weshop/user/WsCityList." + ServerConfig.pageExtension
        + "?ParentID=" + parentId + ServerConfig.getCommonParams(context), 300, true, false));
  }

  /** The receiver addresses of the logged-in user. */
  public static ReceiverInfo.ReceiverList getReceivers(Context context) throws Exception
  {
    return new ReceiverInfo.ReceiverList(HttpClient.request(context, ServerConfig.getBaseUrl(context, "") + "/weshop/user/WsReceiverList."
        + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(context), 0, false, false));
  }

  /** Saves the changes of a receiver address of the logged-in user. */
  public static LoadResult updateReceiver(Context context, ReceiverInfo info) throws Exception
  {
    String url = ServerConfig.getBaseUrl(context, "") + "/weshop/user/WsReceiverUpdate." + ServerConfig.pageExtension + "?ID=" + info.id + "&Province="
        + info.provinceId + "&City=" + info.cityId + "&District=" + info.districtId + "&postCode=" + URLEncoder.encode(info.postCode, "UTF-8") + "&address="
        + URLEncoder.encode(info.address, "UTF-8") + "&receiverName=" + URLEncoder.encode(info.receiverName, "UTF-8") + "&mobileNumber="
        + URLEncoder.encode(info.mobileNumber, "UTF-8") + "&IsDefault=" + info.isDefault + ServerConfig.getCommonParams(context);
    return new LoadResult(HttpClient.request(context, url, 0, false, false).getJSONObject("StatusInfo"));
  }

  /** Page page of the shops nearby in the city cityId (0 any) whose name or goods have keyword ("" any). */
  public static AroundShopList fetchAroundShops(BaseActivity activity, int cityId, String keyword, int page, int pageSize) throws Exception
  {
    String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/shoploc/wsloclist." + ServerConfig.pageExtension + "?CityID=" + cityId + "&Keyword="
        + URLEncoder.encode(keyword, "UTF-8") + "&PageIndex=" + page + "&PageSize=" + pageSize + ServerConfig.getCommonParams(activity);
    return new AroundShopList(HttpClient.request(activity, url, 0, true, false));
  }

  /** The cities that have shops nearby. */
  public static CityListResult fetchAroundCities(Context context) throws Exception
  {
    return new CityListResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "") + "/weshop/shoploc/wsloccities." + ServerConfig.pageExtension
        + "?" + ServerConfig.getCommonParams(context), 0, true, false));
  }

  /** Page page of the list pageId with the "&k=v" params; answers are kept cacheTime seconds. */
  public static FullPage getPage(Context context, String pageId, String params, int page, int pageSize, int cacheTime) throws Exception
  {
    String url = ServerConfig.getBaseUrl(context, "") + "/content/list?PageID=" + URLEncoder.encode(pageId, "UTF-8") + params + "&Page=" + page
        + (pageSize > 0 ? "&PageSize=" + pageSize : "") + ServerConfig.getCommonParams(context);
    return new FullPage(HttpClient.request(context, url, cacheTime, cacheTime > 0, false));
  }

  /** Page page of the image grid, filtered as the query says. */
  public static GridPage loadGrid(BaseActivity activity, GridPage.Query query, String params, int page, int pageSize, int cacheTime) throws Exception
  {
    String url = ServerConfig.getBaseUrl(activity, "") + "/content/grid?FilterID=" + query.filterId + "&Tag=" + URLEncoder.encode(query.tag, "UTF-8") + params
        + "&Page=" + page + (pageSize > 0 ? "&PageSize=" + pageSize : "") + ServerConfig.getCommonParams(activity);
    return new GridPage(HttpClient.request(activity, url, cacheTime, cacheTime > 0, false));
  }

  /** The entries of the map page pageId. */
  public static MapPage getMapPage(Context context, String pageId) throws Exception
  {
    return new MapPage(HttpClient.request(context, ServerConfig.getBaseUrl(context, "") + "/content/list?PageID=" + URLEncoder.encode(pageId, "UTF-8")
        + ServerConfig.getCommonParams(context), 0, false, false));
  }

  /** The place card cardId. */
  public static MapCard getMapCard(Context context, String cardId) throws Exception
  {
    return new MapCard(HttpClient.request(context, ServerConfig.getBaseUrl(context, "") + "/content/mapcard?CardID=" + URLEncoder.encode(cardId, "UTF-8")
        + ServerConfig.getCommonParams(context), 0, false, false));
  }

  /** The action form pageId. */
  public static ActionData getActionData(Context context, String pageId) throws Exception
  {
    return new ActionData(HttpClient.request(context, ServerConfig.getBaseUrl(context, "") + "/module/actionform?PageID=" + URLEncoder.encode(pageId, "UTF-8")
        + ServerConfig.getCommonParams(context), 0, false, false), pageId);
  }

  /** The page pageId shows in HTML mode, with its controls and popup. */
  public static HtmlModeInfo getHtmlMode(Context context, String pageId) throws Exception
  {
    return new HtmlModeInfo(HttpClient.request(context, ServerConfig.getBaseUrl(context, "") + "/module/htmlmode?PageID=" + URLEncoder.encode(pageId, "UTF-8")
        + ServerConfig.getCommonParams(context), 0, false, false));
  }

  /** What a shake finds. */
  public static ShakeResult shake(Context context) throws Exception
  {
    return new ShakeResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "") + "/content/shake?" + ServerConfig.getCommonParams(context), 0, false, false));
  }

  /** An alert with the given title, message and icon, and an OK button. */
  public static void showAlert(Activity activity, String title, String message, int icon)
  {
    new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.button_ok, null).show();
  }

  public static ProgressDialog showProgress(Activity activity, String title, String message, boolean cancelable)
  {
    return ProgressDialog.show(activity, title, message, true, cancelable);
  }

  public static void log(String tag, String message)
  {
    Log.d(tag, message);
  }

  public static void logError(String tag, String message, Exception error)
  {
    Log.e(tag, message, error);
  }
}
