/*
 * Passes a finished city choice back down the chain of city screens.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2880658.view.WeShopSelectCityView;

public final class CitySelectResultListener implements ActivityResultListener
{
    private WeShopSelectCityView   citySelectView;
    
    public CitySelectResultListener(WeShopSelectCityView selectCityView) {
        citySelectView = selectCityView;
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 10000 carries the chosen chain, so it is forwarded unchanged and this screen
        // closes too. Result 10001 closes it without a result, and other codes are ignored.
        if (requestCode == 60234 && resultCode == 10000) {
            WeShopSelectCityView.getActivity(citySelectView).setResult(10000, data);
            WeShopSelectCityView.getActivity(citySelectView).finish();
        } else if (requestCode == 60234 && resultCode == 10001) {
            WeShopSelectCityView.getActivity(citySelectView).finish();
        }
    }
}
