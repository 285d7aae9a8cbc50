package unnamed;

import org.json.JSONObject;

/** The answer to a posted comment: the comment as stored. */
final class CommentPostResult
{
  LoadResult status;
  CommentItem comment;

  CommentPostResult(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    this.comment = new CommentItem(json.optJSONObject("Comment") == null ? new JSONObject() : json.optJSONObject("Comment"));
  }
}
