/*
 * Click listener that returns to the main activity. CLEAR_TOP with SINGLE_TOP reuses an existing
 * main instance and closes the activities above it, rather than stacking a new copy.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.main;

final class OpenMainClickListener implements View.OnClickListener {
	private ImageListAdapter adapter;
	
	OpenMainClickListener(ImageListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.context.startActivity(intent);
	}
}
