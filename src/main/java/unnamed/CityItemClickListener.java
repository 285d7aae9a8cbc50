/*
 * Handles a tap on a city row by comparing the row's position with the current level. Rows at or
 * past the level are choices, and rows before it close the screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client2880658.view.WeShopSelectCityView;

final class CityItemClickListener implements android.view.View.OnClickListener
{
    final CityListAdapter   adapter;
    final int position;
    
    CityItemClickListener(CityListAdapter cityListAdapter, int i) {
        adapter = cityListAdapter;
        position = i;
    }
    
    public final void onClick(View view) {
        
        WeShopSelectCityView.getProgressDialog(adapter.citySelectView).show();
        // Below level 2, a choice drills down one level on a background thread. At level 2 or
        // above, it ends the selection.
        if (position >= WeShopSelectCityView.getLevel(adapter.citySelectView)){
            if (WeShopSelectCityView.getLevel(adapter.citySelectView) < 2){
                (new Thread(new CityDrillDownTask(this))).start();
                // The task dismisses the dialog once the load ends.
                return;
            }else{
                // The tapped city completes the chain, which goes back to the caller with result
                // 10000.
                WeShopSelectCityView.getPreCities(adapter.citySelectView).add(adapter.items.get(position));
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(adapter.citySelectView));
                intent.putExtras(bundle);
                WeShopSelectCityView.getActivity(adapter.citySelectView).setResult(10000, intent);
                WeShopSelectCityView.getActivity(adapter.citySelectView).finish();
            }
        }else if (position != 1){
            // Position 0 closes the screen and adds result 10001 only at level 2. Position 1 just
            // finishes, and any other row before the level does nothing but dismiss the dialog.
            if (position == 0){
              if (WeShopSelectCityView.getLevel(adapter.citySelectView) == 2)
                  WeShopSelectCityView.getActivity(adapter.citySelectView).setResult(10001); 
              WeShopSelectCityView.getActivity(adapter.citySelectView).finish();
            }
        }else{
            WeShopSelectCityView.getActivity(adapter.citySelectView).finish();
        }
        // The drill-down path has returned above, so its dialog stays up while it loads.
        WeShopSelectCityView.getProgressDialog(adapter.citySelectView).dismiss();
    }
}
