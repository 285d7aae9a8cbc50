package unnamed;

import android.view.View;

/** Row 3: asks the server for a newer version, off the UI thread. */
final class UpdateCheckListener
  implements View.OnClickListener
{
  final OptionListAdapter adapter;

  UpdateCheckListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    new Thread(new UpdateCheckTask(this)).start();
  }
}
