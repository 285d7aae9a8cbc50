package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.WeShopAroundView;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public DialogDismissListener2(WeShopAroundView weShopAroundView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int view) {
        dialog.dismiss();
    }
}
