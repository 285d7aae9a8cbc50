package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.ContentShowView;

/**
 * Passes taps on to the view's forward navigation.
 */
public final class ForwardClickListener
		implements
		View.OnClickListener {

	private ContentShowView view;

	public ForwardClickListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		this.view.forward();
	}
}
