/*
 * Applies an order submit response to the submit view. On success it stores the response and, for
 * a delivery or packing fee the response names, swaps that fee into the running total and redraws
 * the total text. On failure it shows the status message as an error.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopOrderSubmitView;

final class OrderSubmitRefreshTask implements Runnable {
    
    private OrderPreviewLoader parent;
    
    private OrderSubmitResponse response;
    
    OrderSubmitRefreshTask(OrderPreviewLoader loader, OrderSubmitResponse submitResponse) {
        parent = loader;
        response = submitResponse;
    }
    
    @Override
    public final void run() {
        if (response.status.success) {
            WeShopOrderSubmitView.setSubmitResponse(parent.owner.view, response);
            
            // A delivery fee applies only when there is at least one option and the selected one
            // has a non-empty fee.
            if (response.delivery.optionCount > 0 && response.delivery.selectedOption != null
                    && response.delivery.selectedOption.fee != null
                    && !response.delivery.selectedOption.fee.equals("")) {
                // The old fee is read and taken off before setDeliveryFee replaces it, and the new
                // fee is then added. E.g. a total of 30 with a fee of 5 and a new fee of "8" goes
                // 30 - 5 = 25, then 25 + 8 = 33, shown as the symbol followed by 33.00.
                WeShopOrderSubmitView.subtractFromTotal(parent.owner.view, WeShopOrderSubmitView.getDeliveryFee(parent.owner.view));
                WeShopOrderSubmitView.setDeliveryFee(parent.owner.view, Double.parseDouble(response.delivery.selectedOption.fee));
                WeShopOrderSubmitView.addToTotal(parent.owner.view, WeShopOrderSubmitView.getDeliveryFee(parent.owner.view));
                WeShopOrderSubmitView.getTotalView(parent.owner.view).setText(
                        WeShopOrderSubmitView.getCurrencySymbol(parent.owner.view)
                                + String.format("%.2f", WeShopOrderSubmitView.getTotal(parent.owner.view)));
            }
            
            // Packing works like delivery: subtract the old fee, store the new one, add it back. A
            // null packing section or fee is skipped.
            if (response.packing != null && response.packing.selectedOption != null
                    && response.packing.selectedOption.fee != null
                    && !response.packing.selectedOption.fee.equals("")) {
                WeShopOrderSubmitView.subtractFromTotal(parent.owner.view, WeShopOrderSubmitView.getPackingFee(parent.owner.view));
                WeShopOrderSubmitView.setPackingFee(parent.owner.view, Double.parseDouble(response.packing.selectedOption.fee));
                WeShopOrderSubmitView.addToTotal(parent.owner.view, WeShopOrderSubmitView.getPackingFee(parent.owner.view));
                WeShopOrderSubmitView.getTotalView(parent.owner.view).setText(
                        WeShopOrderSubmitView.getCurrencySymbol(parent.owner.view)
                                + String.format("%.2f", WeShopOrderSubmitView.getTotal(parent.owner.view)));
            }
        } else {
            // A failed status leaves the stored response, fees and total as they were.
            WeShopOrderSubmitView.showError(parent.owner.view, WeShopOrderSubmitView.getActivity(parent.owner.view),
                    response.status.message);
        }
    }
}
