package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a product row of the order detail. */
final class WeShopOrderItemHolder
{
  ImageView imageView;
  TextView labelText;
  TextView titleText;
  TextView descriptionText;
  TextView priceText;
  TextView countText;
  TextView firstActionButton;
  TextView secondActionButton;

  WeShopOrderItemHolder(WeShopOrderDetailAdapter adapter)
  {
  }
}
