/*
 * Opens a message action from the detail page: each click builds a new ActionItem with type 250
 * and runs a MessageTask for the page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.view.WeShopDetailPageView;

public final class ContactSellerClickListener
        implements android.view.View.OnClickListener {

    private WeShopDetailPageView view;

    public ContactSellerClickListener(WeShopDetailPageView v) {
        view = v;
    }

    @Override
    public final void onClick(View view) {
        try {
        	ActionItem action = new ActionItem();
            action.type = 250;
            BaseActivity activity = WeShopDetailPageView.getActivity(this.view);
            new MessageTask(activity, action, 0, null, null, null).execute();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
