/*
 * Runs off the main thread after a tap on a city row. It loads the children of the tapped city,
 * then either opens a deeper city screen or shows a dialog. It shares the preCities list with
 * WeShopSelectCityView and leaves that list as it found it. Dialogs are built through
 * runOnUiThread. The progress dialog shown by CityItemClickListener is dismissed on every path,
 * including an exception.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityDrillDownTask implements Runnable
{
    private CityItemClickListener listener;
    
    CityDrillDownTask(CityItemClickListener cityItemClickListener) {
        listener = cityItemClickListener;
    }
    
    public final void run() {
        try {
            // The tapped row's id selects which cities the server returns.
            CityListResult cityListResult = ApiClient.loadCityList(WeShopSelectCityView.getActivity(listener.adapter.citySelectView), ((CityItem)listener.adapter.items.get(listener.position)).id);
            if (cityListResult.status.success){
                if (cityListResult.hasChildren)
                {
                    // The tapped city stays in the shared list only while the extras are built,
                    // and it is removed again before the screen starts.
                    WeShopSelectCityView.getPreCities(listener.adapter.citySelectView).add(listener.adapter.items.get(listener.position));
                    Intent intent = new Intent(WeShopSelectCityView.getActivity(listener.adapter.citySelectView), BaseActivity.class);
                    Bundle bundle = new Bundle();
                    // The new list starts with the chain of earlier picks, followed by the
                    // children. For example, with preCities [A] and B tapped, the list becomes [A,
                    // B, children of B] and the level goes up by one.
                    cityListResult.cities.addAll(0, WeShopSelectCityView.getPreCities(listener.adapter.citySelectView));
                    bundle.putSerializable("cityListInfo", cityListResult);
                    bundle.putInt("level", WeShopSelectCityView.getLevel(listener.adapter.citySelectView) + 1);
                    // A clone is passed so the child screen's chain does not share this list,
                    // which is shrunk on the next line.
                    bundle.putParcelableArrayList("preCity", (ArrayList)WeShopSelectCityView.getPreCities(listener.adapter.citySelectView).clone());
                    WeShopSelectCityView.getPreCities(listener.adapter.citySelectView).remove(WeShopSelectCityView.getPreCities(listener.adapter.citySelectView).size() - 1);
                    intent.putExtras(bundle);
                    ActionItem actionItem = new ActionItem();
                    actionItem.type = 200005;
                    intent.putExtra("ActionItem", actionItem);
                    // Request code 60234 is the code CitySelectResultListener checks when the
                    // child screen returns.
                    WeShopSelectCityView.getActivity(listener.adapter.citySelectView).startActivityForResult(intent, 60234);
                }
                else
                {
                    WeShopSelectCityView.getActivity(listener.adapter.citySelectView).runOnUiThread(() -> (new AlertDialog.Builder(WeShopSelectCityView.getActivity(listener.adapter.citySelectView)))
                    .setIcon(R.drawable.icon)
                    .setTitle(R.string.alert_dlg_title)
                    .setMessage(R.string.no_child_node)
                    .setNeutralButton(R.string.alert_dlg_ok, new NoChildDialogListener(this))
                    .show());
                }
            }else{
                WeShopSelectCityView.getActivity(listener.adapter.citySelectView).runOnUiThread(() -> (new AlertDialog.Builder(WeShopSelectCityView.getActivity(listener.adapter.citySelectView)))
                .setIcon(R.drawable.icon)
                .setTitle(R.string.alert_dlg_title)
                .setMessage(cityListResult.status.message)
                .setNeutralButton(R.string.alert_dlg_ok, new ErrorDialogListener(this))
                .show());
            
            }
            WeShopSelectCityView.getProgressDialog(listener.adapter.citySelectView).dismiss();
        }
        catch (Exception exception)
        {
            WeShopSelectCityView.getProgressDialog(listener.adapter.citySelectView).dismiss();
            exception.printStackTrace();
        }
    }
}
