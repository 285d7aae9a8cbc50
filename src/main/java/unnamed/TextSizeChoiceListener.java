package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** The chosen text size (small, middle, big) is stored as its text style, and the content shows again in it. */
final class TextSizeChoiceListener
  implements DialogInterface.OnClickListener
{
  private static final int[] STYLES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };
  private TextSizeMenuListener outer;

  TextSizeChoiceListener(TextSizeMenuListener outer)
  {
    this.outer = outer;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.outer.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", STYLES[which]).commit();
    this.outer.view.dialog.dismiss();
    this.outer.view.CurrentPage = 1;
    new Thread(this.outer.view.loadContent).start();
  }
}
