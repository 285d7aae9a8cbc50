package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.component.LayoutImageView;

import java.util.List;

/**
 * Shows the image at index 2. The shared Intent's SourceID is overwritten on every click.
 */
public final class ThirdImageClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private Intent intent;
    private List list;

    public ThirdImageClickListener(LayoutImageView layoutImageView, Intent intent, List list, BaseActivity baseActivity) {
        this.intent = intent;
        this.list = list;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        this.intent.putExtra("SourceID", ((ImageRef) this.list.get(2)).sourceId);
        this.activity.startActivity(this.intent);
    }
}
