/*
 * Opens the main activity from an option row and then finishes the adapter's activity, so the row
 * works as a jump back home.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.main;

/** Row 1: back to the home page, closing what lies above it. */
final class OptionItemClickListener
  implements View.OnClickListener
{
  private OptionListAdapter adapter;

  OptionItemClickListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.activity, main.class);
    // CLEAR_TOP removes the activities above main, and SINGLE_TOP reuses the existing main
    // instance instead of creating another.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.activity.startActivity(intent);
    this.adapter.activity.finish();
  }
}
