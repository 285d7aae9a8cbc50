/*
 * Parses a comment page into its status, its paging and its comments, the last through
 * CommentItem.list.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** A page of comments. */
final class CommentListResult
{
  LoadResult status;
  DynamicPage.Paging paging;
  ArrayList comments;

  CommentListResult(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    // An absent "Paging" is read as an empty object, so Paging's constructor never gets null.
    this.paging = new DynamicPage.Paging(json.optJSONObject("Paging") == null ? new JSONObject() : json.optJSONObject("Paging"));
    this.comments = CommentItem.list(json.optJSONArray("Comments"));
  }
}
