package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.main;
import cn.zhui.client2880658.view.CListView;

public final class HomeClickListener2 implements View.OnClickListener{
	public HomeClickListener2(CListView cListView){
		this.listView = cListView;
	}
	private CListView listView;
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(CListView.getActivity(this.listView), main.class);
		// setFlags replaces all flags, so it must come before addFlags.
		intent.setFlags(67108864);
		intent.addFlags(536870912);
		CListView.getActivity(this.listView).startActivity(intent);
	}
}
