package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one photo cell of the evaluation grid. */
final class EvaluationViewHolder
{
  ImageView photo;
  TextView percentText;
  View mask;
  ImageView removeButton;

  EvaluationViewHolder(EvaluationAdapter adapter)
  {
  }
}
