package unnamed;

import org.json.JSONObject;

/** The answer to a sent message: the message as the server stored it. */
final class MessageSendResult
{
  LoadResult status;
  MessageItem message;

  MessageSendResult(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    this.message = new MessageItem(json.optJSONObject("Message") == null ? new JSONObject() : json.optJSONObject("Message"));
  }
}
