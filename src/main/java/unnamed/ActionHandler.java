package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.HtmlModeActivity;
import cn.zhui.client2880658.MediaPlayerActivity;
import cn.zhui.client2880658.MyCouponActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.ShareActivity;
import cn.zhui.client2880658.WeShopArgueActivity;
import cn.zhui.client2880658.WeShopPayActivity;
import cn.zhui.client2880658.view.CListGMapView;

/** Routes an ActionItem to the page task or activity of its type. */
public final class ActionHandler
{
  public static void handleAction(Context context, ActionItem item, InnerItem innerItem)
  {
    switch (item.type)
    {
    case 10: // the content of its source id, in the reader
    case 12: // the page of the person its source id names
      open(context, BaseActivity.class, item);
      break;
    case 11: // the media at its url
      open(context, MediaPlayerActivity.class, item);
      break;
    case 290: // the goods detail page of the item its source id names
      new GoodsDetailTask(context, item, 0, innerItem, null, null).execute();
      break;
    case 291: // share what its title says
      context.startActivity(new Intent(context, ShareActivity.class).putExtra("ActionItem", item).putExtra("Title", item.title));
      break;
    case 292: // the comments at its url
    case 293: // the shop's home
    case 294: // the cart at a glance
      open(context, BaseActivity.class, item);
      break;
    case 230: // the order of the goods in its actionParam ("&SkuID=N&BuyCount=M" or "&FromCart=1"), before it is placed
    case 270: // my cart
      open(context, BaseActivity.class, item);
      break;
    case 238: // place the order in its actionParam, then pay it
      new OrderCreateTask((Activity)context, item).execute();
      break;
    case 239: // pay the order its source id names; the opener reloads on 60235
      ((Activity)context).startActivityForResult(new Intent(context, WeShopPayActivity.class).putExtra("ActionItem", item).putExtra("RequestCode", 60235), 60234);
      break;
    case 232: // my orders of the filter in its actionParam
      new FilterTask(context, item, 0, innerItem, null, null).execute();
      break;
    case 233: // the order its source id names
    case 234: // the logistics of the order in its actionParam
      open(context, BaseActivity.class, item);
      break;
    case 235: // evaluate the order in its actionParam; the opener reloads on 60235
      openForResult(context, BaseActivity.class, item);
      break;
    case 236: // complain about the order in its actionParam; the opener reloads on 60235
      openForResult(context, WeShopArgueActivity.class, item);
      break;
    case 240: // a conversation with the user in its actionParam ("&toUID=N")
    case 250: // a conversation with the shop's service
      new MessageTask(context, item, 0, innerItem, null, null).execute();
      break;
    case 260: // my coupons
      open(context, MyCouponActivity.class, item);
      break;
    case 261: // my friends' feed
      new FriendDynamicLoadTask(context, item, 0, innerItem, null, null).execute();
      break;
    case 21: // the list of entries or articles its pageId names
    case 22: // the image grid with tags
    case 23: // the grid of pictures with titles
    case 24: // the list with a button home
    case 25: // the menu list
    case 26: // shake
    case 27: // the map of the entries of its pageId
    case 29: // the action form its pageId names
    case 30: // the web page at its url, in the app
    case 280: // the shops nearby
      open(context, BaseActivity.class, item);
      break;
    case 2320: case 2321: case 2322: case 2323: case 2324: // my orders in state type - 2320 (waiting for payment … evaluated)
      item.actionParam = "FilterType=0&State=" + (item.type - 2320);
      new FilterTask(context, item, 0, innerItem, null, null).execute();
      break;
    case 31: // the page its pageId names, full screen (HTML mode)
      open(context, HtmlModeActivity.class, item);
      break;
    case 28: // the map of its pageId's entries with locate-me (Google)
      open(context, CListGMapView.class, item);
      break;
    case 200006: // my receiver addresses; a pick returns 10002 to the opener
      openForResult(context, BaseActivity.class, item);
      break;
    case 200008: // my user centre
      new LoadUserInfoTask(context, item, "", 0, innerItem, null, null).execute();
      break;
    case 200009: // the home page of the user in its actionParam ("&hpUid=N"; none is mine); the opener hears of its return (60234)
      new HomePageLoadTask(context, item, 1, innerItem, null, null).execute();
      break;
    default: // a module page
      new ActionTask(context, item, "", 0, innerItem, null, null).execute();
    }
  }

  /** Opens a link of a page: an action group ("actiongroup:N") runs its actions, a web address opens in the browser. */
  public static void openLink(Context context, String link, InnerItem innerItem)
  {
    UrlHandleResult result = ApiClient.handleUrl(context, link);
    if (result.type == UrlActionType.ACTIONGROUP)
      ApiClient.handleUrl(context, "actionitems:" + result.value);
    else if (result.loadInWebView)
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
  }

  /** Starts screen with the item, which builds what its type says. */
  private static void open(Context context, Class<?> screen, ActionItem item)
  {
    Intent intent = new Intent(context, screen).putExtra("ActionItem", item);
    if (!item.keepInHistory)
      intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    context.startActivity(intent);
  }

  private static void openForResult(Context context, Class<?> screen, ActionItem item)
  {
    ((Activity)context).startActivityForResult(new Intent(context, screen).putExtra("ActionItem", item), 60234);
  }

  /** Runs the one action of a group, or lets the user pick among several. */
  static void runGroup(Context context, LoadResult group)
  {
    if (!group.success || group.actions.size() != 1)
      showError((Activity)context, group.message, group);
    else
      handleAction(context, (ActionItem)group.actions.get(0), null);
  }

  /** The titles of the result's actions, then retry unless it is null. */
  public static CharSequence[] titles(LoadResult result, CharSequence retry)
  {
    CharSequence[] titles = new CharSequence[result.actions.size() + (retry == null ? 0 : 1)];
    for (int i = 0; i < result.actions.size(); i++)
      titles[i] = ((ActionItem)result.actions.get(i)).title;
    if (retry != null)
      titles[result.actions.size()] = retry;
    return titles;
  }

  /** Shows the server's message; with a result that offers actions, the user can pick one. */
  public static void showError(Activity activity, String message, LoadResult result)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.label_message_dialog);
    if (result != null && result.actions.size() > 0)
      builder.setTitle(message).setItems(titles(result, null), (dialog, which) -> handleAction(activity, (ActionItem)result.actions.get(which), null));
    else
      builder.setMessage(message).setPositiveButton(R.string.button_ok, null);
    builder.show();
  }
}
