/*
 * Handles taps on the second-spec buttons of the detail page and recomputes the chosen SKU, stock
 * hint, quantity limit, unit price and total. Tapping a checked button clears the second selection
 * and the SKU ID; tapping any other checks it and unchecks the rest. With a first spec selected,
 * the SKU comes from the flat skus array. Otherwise the limit and price fall back to the base
 * price info. SpecSelectClickListener handles the first-spec row, and both keep their selection
 * state in WeShopDetailPageView.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.component.MyBorderTextView;
import cn.zhui.client2880658.view.WeShopDetailPageView;

public final class SkuSelectClickListener implements android.view.View.OnClickListener {

    private WeShopDetailPageView view;

    public SkuSelectClickListener(WeShopDetailPageView v) {
        view = v;
    }

    @Override
    public final void onClick(View v) {
    	boolean dualSpec = WeShopDetailPageView.getModulePage(view).skuInfo.dualSpec;
    	MyBorderTextView btn = (MyBorderTextView)v;
    	int i;
        if (btn.isChecked()) {
            btn.setChecked(false);
            WeShopDetailPageView.setSecondSelection(view, -1);
            WeShopDetailPageView.setSelectedSkuId(view, -1L);
            WeShopDetailPageView.getSkuHintView(view).setText("");
            btn.invalidate();
            // With two specs, clearing the second choice re-enables every first-spec button.
            if (dualSpec) {
	    	   	for (MyBorderTextView tv : WeShopDetailPageView.getFirstSpecViews(view)) {
	            	tv.setEnabled(true);
	            }
            }
        } else {
	    	for (i = 0; i < WeShopDetailPageView.getSecondSpecViews(view).length; i++) {
                if (v == WeShopDetailPageView.getSecondSpecViews(view)[i]) {
                    WeShopDetailPageView.getSecondSpecViews(view)[i].setChecked(true);
                    WeShopDetailPageView.setSecondSelection(view, i);
                    WeShopDetailPageView.getSecondSpecViews(view)[i].invalidate();
                    // The continue skips the uncheck below, so the tapped button stays checked and
                    // every other one is unchecked.
                    continue;
                }
                WeShopDetailPageView.getSecondSpecViews(view)[i].setChecked(false);
                WeShopDetailPageView.getSecondSpecViews(view)[i].invalidate();
            }
        }
    	
    	if (WeShopDetailPageView.getFirstSelection(view) != -1) {
	    	if (dualSpec) {
	    		WeShopDetailPageView.updateSecondSpecEnabled(view);
	    	}
	    	// With two specs and no second choice yet, no SKU is resolved, so stock, price and SKU
	    	// ID keep their current values.
	    	if (WeShopDetailPageView.getSecondSelection(view) == -1 && dualSpec) {
	    		return;
	    	}
	    	// skus is laid out row by row: index = first * secondSpecs.size() + second. For
	    	// example, first 1 and second 2 with 3 second specs gives skus[5]. With one spec the
	    	// index is just the first selection.
	    	SkuItem skuItem = WeShopDetailPageView.getModulePage(view).skuInfo.skus[
	    	                   WeShopDetailPageView.getFirstSelection(view) * 
	    	                   (dualSpec ? WeShopDetailPageView.getModulePage(view).skuInfo.secondSpecs.size() : 1) + 
	    	                   (dualSpec ? WeShopDetailPageView.getSecondSelection(view) : 0)];
	    	int stock = skuItem.stock;
	    	WeShopDetailPageView.getSkuHintView(view).setText(
	    			WeShopDetailPageView.getActivity(view).getString(R.string.sku_stock).replace("#", String.valueOf(stock)));
	    	WeShopDetailPageView.getNumberPicker(view).setMax(stock);
	        // The same index is computed again for price and skuId, and the price string must
	        // parse as a double or this throws.
	        WeShopDetailPageView.setUnitPrice(view, Double.parseDouble(
	        		WeShopDetailPageView.getModulePage(view).skuInfo.skus[WeShopDetailPageView.getFirstSelection(view) * 
	 	                   (dualSpec ? WeShopDetailPageView.getModulePage(view).skuInfo.secondSpecs.size() : 1) + 
	 	                   (dualSpec ? WeShopDetailPageView.getSecondSelection(view) : 0)].price));
	        // The total is the unit price times the picker value with two decimals: 12.5 and a
	        // quantity of 3 print as the symbol followed by 37.50.
	        WeShopDetailPageView.getTotalPriceView(view).setText(
	        		WeShopDetailPageView.getModulePage(view).skuInfo.priceInfo.symbol + 
	        		String.format("%.2f", WeShopDetailPageView.getUnitPrice(view) * WeShopDetailPageView.getNumberPicker(view).getValue()));
	        WeShopDetailPageView.setSelectedSkuId(view, 
	        		WeShopDetailPageView.getModulePage(view).skuInfo.skus[WeShopDetailPageView.getFirstSelection(view) * 
  	                   (dualSpec ? WeShopDetailPageView.getModulePage(view).skuInfo.secondSpecs.size() : 1) + 
  	                   (dualSpec ? WeShopDetailPageView.getSecondSelection(view) : 0)].skuId);
    	} else {
    		WeShopDetailPageView.getNumberPicker(view).setMax(99999);
	        WeShopDetailPageView.setUnitPrice(view, Double.parseDouble(WeShopDetailPageView.getModulePage(view).skuInfo.priceInfo.value));
	        WeShopDetailPageView.getTotalPriceView(view).setText(
	        		WeShopDetailPageView.getModulePage(view).skuInfo.priceInfo.symbol + 
	        		String.format("%.2f", WeShopDetailPageView.getUnitPrice(view) * WeShopDetailPageView.getNumberPicker(view).getValue()));
	        WeShopDetailPageView.setSelectedSkuId(view, -1L);
    	}
    }
}
