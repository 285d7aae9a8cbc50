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
        // 67108864 is 0x04000000, FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an
        // existing main.
        homeIntent.setFlags(67108864);
        // addFlags keeps CLEAR_TOP set and adds SINGLE_TOP (0x20000000). Calling setFlags here
        // would drop CLEAR_TOP.
        homeIntent.addFlags(0x20000000);
        WeShopFinishView.getActivity(this.view).startActivity(homeIntent);
    }
}
