/*
 * Shows a conversation's messages as list rows built in code. Each row is a vertical layout with
 * an optional centered gray time line above a message bubble. The bubble is pushed right and
 * tinted green for messages from the user, or left and gray for the other side.
 */
package unnamed;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.view.WeShopMessageHistoryListView;

/** The messages of a conversation: the time above when it has one, mine on the right. */
public final class MessageHistoryAdapter extends BaseAdapter
{
  private final BaseActivity activity;
  private final ArrayList messages;

  public MessageHistoryAdapter(WeShopMessageHistoryListView view, BaseActivity activity, ArrayList messages)
  {
    this.activity = activity;
    this.messages = messages;
  }

  @Override
  public int getCount()
  {
    return this.messages.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.messages.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View row, ViewGroup parent)
  {
    MessageItem message = (MessageItem)this.messages.get(position);
    // A new layout is built on every call and the recycled row is ignored, so each bind creates
    // fresh views.
    LinearLayout layout = new LinearLayout(this.activity);
    layout.setOrientation(LinearLayout.VERTICAL);
    // Padding values are raw pixels, not dp.
    layout.setPadding(16, 8, 16, 8);
    // An empty time adds no time line, so the bubble sits directly under the previous message.
    if (!message.time.equals(""))
    {
      TextView time = new TextView(this.activity);
      time.setText(message.time);
      time.setGravity(Gravity.CENTER);
      time.setTextColor(Color.GRAY);
      layout.addView(time, MATCH_PARENT, WRAP_CONTENT);
    }
    TextView text = new TextView(this.activity);
    text.setText(message.content);
    text.setPadding(16, 10, 16, 10);
    text.setBackgroundColor(message.fromMe ? 0xFFC8E6C9 : 0xFFEEEEEE);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    // In a vertical LinearLayout, a child's gravity sets its horizontal place, which puts the
    // bubble on the left or right side.
    params.gravity = message.fromMe ? Gravity.RIGHT : Gravity.LEFT;
    layout.addView(text, params);
    return layout;
  }
}
