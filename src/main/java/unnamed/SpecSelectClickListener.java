/*
 * Handles taps on the first-spec buttons of the detail page. Tapping a checked button clears the
 * first selection and re-enables all second-spec buttons; tapping any other checks it and unchecks
 * the rest. When a second spec is chosen, each first-spec button is enabled only if the skus grid
 * has an entry for it with that second spec. If a first spec is chosen as well, the stock hint,
 * quantity limit, price, total and SKU ID come from that entry. Without a second selection, the
 * limit and price fall back to the base price info.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.component.MyBorderTextView;
import cn.zhui.client2880658.view.WeShopDetailPageView;

public final class SpecSelectClickListener implements android.view.View.OnClickListener {

    private WeShopDetailPageView view;

    public SpecSelectClickListener(WeShopDetailPageView v) {
        view = v;
    }

    @Override
    public final void onClick(View v) {
    	MyBorderTextView btn = (MyBorderTextView)v;
    	int i;
        if (btn.isChecked()) {
            btn.setChecked(false);
            WeShopDetailPageView.setFirstSelection(view, -1);
            WeShopDetailPageView.getSkuHintView(view).setText("");
            btn.invalidate();
            // With no first choice, every second-spec button becomes selectable again.
            for(MyBorderTextView tv : WeShopDetailPageView.getSecondSpecViews(view)) {
            	tv.setEnabled(true);
            }
        } else {
	    	for (i = 0; i < WeShopDetailPageView.getFirstSpecViews(view).length; i++) {
                 if (v == WeShopDetailPageView.getFirstSpecViews(view)[i]) {
                     WeShopDetailPageView.getFirstSpecViews(view)[i].setChecked(true);
                     WeShopDetailPageView.setFirstSelection(view, i);
                     WeShopDetailPageView.getFirstSpecViews(view)[i].invalidate();
                } else {
                     WeShopDetailPageView.getFirstSpecViews(view)[i].setChecked(false);
                     WeShopDetailPageView.getFirstSpecViews(view)[i].invalidate();
                }
            }
        }
    	// Lookups in this branch always use the two-spec index first * secondSpecs.size() +
    	// second.
    	if (WeShopDetailPageView.getSecondSelection(view) != -1) {
    		// Walks the column for the chosen second spec. With 3 second specs and second choice
    		// 1, it checks skus[1], skus[4], skus[7] and so on, and disables each first-spec
    		// button whose entry is null.
    		for (int index = 0; index < WeShopDetailPageView.getModulePage(view).skuInfo.firstSpecs.size(); index++) {
			    if (WeShopDetailPageView.getModulePage(view).skuInfo.skus[index * 
			        WeShopDetailPageView.getModulePage(view).skuInfo.secondSpecs.size() + 
			        WeShopDetailPageView.getSecondSelection(view)] == null) {
			        WeShopDetailPageView.getFirstSpecViews(view)[index].setEnabled(false);
			    } else {
			        WeShopDetailPageView.getFirstSpecViews(view)[index].setEnabled(true);
			    }
			}
    		// A SKU is resolved only when both specs are chosen. Otherwise stock, price and SKU ID
    		// keep their current values.
    		if (WeShopDetailPageView.getFirstSelection(view) != -1) {
    			int stock = WeShopDetailPageView.getModulePage(view).skuInfo.skus[
    			                WeShopDetailPageView.getFirstSelection(view) * 
    			                WeShopDetailPageView.getModulePage(view).skuInfo.secondSpecs.size() + 
    			                WeShopDetailPageView.getSecondSelection(view)].stock;
    			WeShopDetailPageView.getSkuHintView(view).setText(
    			        WeShopDetailPageView.getActivity(view).getString(R.string.sku_stock).replace("#", String.valueOf(stock)));
    			// The quantity picker is capped at this SKU's stock. The total below multiplies
    			// the unit price by the picker value and formats it with two decimals.
    			WeShopDetailPageView.getNumberPicker(view).setMax(stock);
    			WeShopDetailPageView.setUnitPrice(view, Double.parseDouble(
    					WeShopDetailPageView.getModulePage(view).skuInfo.skus[
    					                WeShopDetailPageView.getFirstSelection(view) * 
    					                WeShopDetailPageView.getModulePage(view).skuInfo.secondSpecs.size() + 
    					                WeShopDetailPageView.getSecondSelection(view)].price));
    			WeShopDetailPageView.getTotalPriceView(view).setText(
    			        WeShopDetailPageView.getModulePage(view).skuInfo.priceInfo.symbol + 
    			        String.format("%.2f", WeShopDetailPageView.getUnitPrice(view) * WeShopDetailPageView.getNumberPicker(view).getValue()));
    			WeShopDetailPageView.setSelectedSkuId(view, 
    					WeShopDetailPageView.getModulePage(view).skuInfo.skus[
    					                WeShopDetailPageView.getFirstSelection(view) * 
    					                WeShopDetailPageView.getModulePage(view).skuInfo.secondSpecs.size() + 
    					                WeShopDetailPageView.getSecondSelection(view)].skuId);
    		}
    	} else {
            // When no second spec is chosen, the cap becomes 99999, the unit price comes from
            // priceInfo.value and the SKU ID is cleared to -1.
            WeShopDetailPageView.getNumberPicker(view).setMax(99999);
            WeShopDetailPageView.setUnitPrice(view, Double.parseDouble(WeShopDetailPageView.getModulePage(view).skuInfo.priceInfo.value));
            WeShopDetailPageView.getTotalPriceView(view).setText(
            		WeShopDetailPageView.getModulePage(view).skuInfo.priceInfo.symbol + 
            		String.format("%.2f", WeShopDetailPageView.getUnitPrice(view) * WeShopDetailPageView.getNumberPicker(view).getValue()));
            WeShopDetailPageView.setSelectedSkuId(view, -1L);
        }
    }
}
