package unnamed;

import android.view.View;

import cn.zhui.client2880658.BaseActivity;

public final class IndexedActivityClickListenerAlt implements View.OnClickListener
{
	private BaseActivity activity;
	private int position;
	public IndexedActivityClickListenerAlt(BaseActivity activity,int position){this.activity = activity;this.position=position;}
	public final void onClick(View v)
	{
		this.activity.selectItem(position,true);
	}
}
