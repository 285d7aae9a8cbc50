/*
 * Opens a message action toward one user from the finish view: each click runs a MessageTask with
 * an ActionItem of type 240 whose parameter is &toUID= followed by the ID given to the
 * constructor.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopFinishView;

public final class ToUserClickListener implements android.view.View.OnClickListener {

    private WeShopFinishView view;
    private long userId;

    public ToUserClickListener(WeShopFinishView v, long uid) {
        view = v;
        userId = uid;
    }

    @Override
    public final void onClick(View view) {
        ActionItem action = new ActionItem();
        action.type = 240;
        action.actionParam = "&toUID=" + userId;
        new MessageTask(WeShopFinishView.getActivity(this.view), action, 0, null, null, null).execute();
    }
}
