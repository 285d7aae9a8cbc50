package unnamed;

import android.widget.TextView;

/** The views of the summary row of the order detail. */
final class WeShopOrderSummaryHolder
{
  TextView summaryTitleText;
  TextView summarySubtitleText;
  TextView summaryDetailText;
  TextView footerTitleText;
  TextView footerDetailText;

  WeShopOrderSummaryHolder(WeShopOrderDetailAdapter adapter)
  {
  }
}
