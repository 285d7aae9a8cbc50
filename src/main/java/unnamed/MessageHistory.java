/*
 * Loads and parses one page of a conversation. load builds the WsMsgHistory request for a page
 * number and the conversation's parameters, then parses the answer into the status, title, paging
 * numbers and messages.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of a conversation, oldest message first; page 1 is the newest. */
public final class MessageHistory implements Serializable
{
  public LoadResult status;
  public String title;
  public int pageIndex;
  public int pageCount;
  public ArrayList<MessageItem> messages = new ArrayList<MessageItem>();

  MessageHistory(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    this.title = json.optString("Title");
    JSONObject paging = json.optJSONObject("Paging");
    // Both paging numbers fall back to 1, whether "Paging" is missing or just one of its keys is,
    // so a conversation without paging reads as page 1 of 1.
    this.pageIndex = paging == null ? 1 : paging.optInt("PageIndex", 1);
    this.pageCount = paging == null ? 1 : paging.optInt("PageCount", 1);
    JSONArray messages = json.optJSONArray("Messages");
    for (int i = 0; messages != null && i < messages.length(); i++)
      this.messages.add(new MessageItem(messages.optJSONObject(i)));
  }

  /** Page page of the conversation that params name ("&toUID=N"; none is the shop's service). */
  public static MessageHistory load(android.content.Context context, String params, int page) throws Exception
  {
    // params is appended right after the page number and must start with "&"; the common
    // parameters from ServerConfig follow it.
    String url = ServerConfig.getBaseUrl(context, "") + "/weshop/user/WsMsgHistory." + ServerConfig.pageExtension + "?Page=" + page + params
        + ServerConfig.getCommonParams(context);
    // With cacheTime 0 and useCache false, each call goes to the server and nothing is stored in
    // HttpClient's cache.
    return new MessageHistory(HttpClient.request(context, url, 0, false, false));
  }
}
