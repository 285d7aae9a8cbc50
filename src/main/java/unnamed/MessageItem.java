package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A message of a conversation; its time is "" when it shows under the one before. */
public final class MessageItem implements Serializable
{
  public String time;
  public String content;
  public boolean fromMe;

  MessageItem(JSONObject json)
  {
    this.time = json.optString("Time");
    this.content = json.optString("Content");
    this.fromMe = json.optBoolean("FromMe");
  }
}
