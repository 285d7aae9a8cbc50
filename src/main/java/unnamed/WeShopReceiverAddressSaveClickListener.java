/*
 * Checks the address form on click and, when it passes, copies the inputs into the view's receiver
 * info and starts WeShopReceiverAddressSaveTask on a new thread. The checks run in a fixed order:
 * region, address, name, mobile, post code. They stop at the first failure with its own toast, so
 * only one message shows per click.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2880658.view.WeShopReceiverAddressAddView;

public final class WeShopReceiverAddressSaveClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressAddView addView;

  public WeShopReceiverAddressSaveClickListener(WeShopReceiverAddressAddView addView)
  {
    this.addView = addView;
  }

  public final void onClick(View view)
  {
    // Province, city and district ids must all be non-zero, meaning each has been chosen.
    // Otherwise a toast shows and nothing else runs.
    if ((WeShopReceiverAddressAddView.getReceiverInfo(this.addView).provinceId != 0) && (WeShopReceiverAddressAddView.getReceiverInfo(this.addView).cityId != 0) && (WeShopReceiverAddressAddView.getReceiverInfo(this.addView).districtId != 0))
    {
      if (WeShopReceiverAddressAddView.getAddressInput(this.addView).getText().length() == 0)
      {
        Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView), 2131165600, Toast.LENGTH_SHORT).show();
      }
      else
      {
        // Each field is copied into the receiver info as soon as it passes, so a click that fails
        // on, say, the mobile check still leaves the address and name already written.
        WeShopReceiverAddressAddView.getReceiverInfo(this.addView).address = WeShopReceiverAddressAddView.getAddressInput(this.addView).getText().toString();
        if (WeShopReceiverAddressAddView.getNameInput(this.addView).getText().length() == 0)
        {
          Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView), 2131165601, Toast.LENGTH_SHORT).show();
        }
        else
        {
          WeShopReceiverAddressAddView.getReceiverInfo(this.addView).receiverName = WeShopReceiverAddressAddView.getNameInput(this.addView).getText().toString();
          if (WeShopReceiverAddressAddView.getMobileInput(this.addView).getText().length() == 0)
          {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView), 2131165602, Toast.LENGTH_SHORT).show();
          }
          else
          {
            WeShopReceiverAddressAddView.getReceiverInfo(this.addView).mobileNumber = WeShopReceiverAddressAddView.getMobileInput(this.addView).getText().toString();
            if (WeShopReceiverAddressAddView.getPostCodeInput(this.addView).getText().length() == 0)
            {
              Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView), 2131165603, Toast.LENGTH_SHORT).show();
            }
            else
            {
              WeShopReceiverAddressAddView.getReceiverInfo(this.addView).postCode = WeShopReceiverAddressAddView.getPostCodeInput(this.addView).getText().toString();
              // fullAddress joins the province, city and district text and the address with single
              // spaces, so province A, city B, district C and address 12 Road give A B C 12 Road.
              WeShopReceiverAddressAddView.getReceiverInfo(this.addView).fullAddress = WeShopReceiverAddressAddView.getProvinceView(this.addView).getText() + " " + WeShopReceiverAddressAddView.getCityView(this.addView).getText() + " " + WeShopReceiverAddressAddView.getDistrictView(this.addView).getText() + " " + WeShopReceiverAddressAddView.getReceiverInfo(this.addView).address;
              // The default flag is read from the checkbox only here, after all checks pass.
              WeShopReceiverAddressAddView.getReceiverInfo(this.addView).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.addView);
              // The dialog is shown before the thread starts, and the save task dismisses it on
              // every path.
              this.addView.loadingDialog.show();
              new Thread(new WeShopReceiverAddressSaveTask(this)).start();
            }
          }
        }
      }
    }
    else
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView), 2131165599, Toast.LENGTH_SHORT).show();
    }
  }
}
