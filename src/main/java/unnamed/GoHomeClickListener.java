package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.main;
import cn.zhui.client2880658.view.WeShopFinishView;

public final class GoHomeClickListener implements android.view.View.OnClickListener {

    private WeShopFinishView view;

    public GoHomeClickListener(WeShopFinishView v) {
        view = v;
    }

    @Override
    public final void onClick(View view) {
        Intent homeIntent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
        // CLEAR_TOP clears the activities above an existing main.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // addFlags keeps CLEAR_TOP set and adds SINGLE_TOP. Calling setFlags here
        // would drop CLEAR_TOP.
        homeIntent.addFlags(0x20000000);
        WeShopFinishView.getActivity(this.view).startActivity(homeIntent);
    }
}
