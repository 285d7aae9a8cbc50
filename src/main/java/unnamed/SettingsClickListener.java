/*
 * Click listener held by OptionListAdapter that opens LocalSettingsActivity from the adapter's
 * activity with a plain intent, whatever view was clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.LocalSettingsActivity;

final class SettingsClickListener
  implements View.OnClickListener
{
  private OptionListAdapter owner;

  SettingsClickListener(OptionListAdapter adapter)
  {
    this.owner = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.owner.activity, LocalSettingsActivity.class);

    
    this.owner.activity.startActivity(intent);
  }
}
