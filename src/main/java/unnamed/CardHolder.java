package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a card module row; the source views show the post it reposts. */
final class CardHolder
{
  ImageView avatar;
  ImageView thumbnail;
  TextView userName;
  TextView subject;
  TextView body;
  TextView replies;
  TextView hits;
  RelativeLayout sourceLayout;
  TextView sourceUserName;
  TextView sourceSubject;
  ImageView sourceImage;

  CardHolder(ModulePageAdapter adapter)
  {
  }
}
