/*
 * Header item view that inflates a layout resource into itself. It exposes two children, a content
 * view and a title TextView, as public fields for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;

public final class HeaderItemLayout extends LinearLayout
{
	public View contentView;

	public TextView titleView;

	public HeaderItemLayout(BaseActivity baseActivity, Context context)
	{
		super(context);
		inflate(context,2130903216, this);
		contentView = findViewById(2131362538);
		titleView = (TextView)findViewById(2131362537);
	}
}
