package unnamed;

import android.view.View;

/** Takes a photo out of the evaluation before it is submitted. */
final class PhotoRemoveClickListener
  implements View.OnClickListener
{
  private EvaluationAdapter adapter;
  private int position;

  PhotoRemoveClickListener(EvaluationAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    this.adapter.getItems().remove(this.position);
    this.adapter.notifyDataSetChanged();
  }
}
