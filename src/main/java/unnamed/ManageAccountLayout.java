/*
 * Builds the account-management screen by inflating a layout and storing its ListView on the
 * activity with a 1-pixel divider. It fills the list with four resource strings through an
 * ArrayAdapter, hooks up ManageAccountItemClickListener, and sets the header title.
 */
package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2880658.ManageAccountActivity;

public final class ManageAccountLayout extends RelativeLayout
{
	final ManageAccountActivity activity;

	private void initViews()
	{
		inflate(getContext(), 0x7f03006b, this);
		activity.listView = (ListView)findViewById(0x7f0a0165);
		activity.listView.setDividerHeight(1);
		// The labels' positions 0 to 3 are the positions ManageAccountItemClickListener switches
		// on, so reordering them changes which screen each row opens.
		android.widget.ListAdapter listadapter = new ArrayAdapter(activity, 0x1090003, (new String[] {
			activity.getString(0x7f0700a5), activity.getString(0x7f070041), activity.getString(0x7f0700a7), activity.getString(0x7f0700a8)
		}));
		activity.listView.setAdapter(listadapter);
		AdapterView.OnItemClickListener onitemclicklistener = new ManageAccountItemClickListener(this, activity);
		activity.listView.setOnItemClickListener(onitemclicklistener);
		activity.setHeaderTitle(getResources().getString(0x7f070063), null);
	}

	public ManageAccountLayout(ManageAccountActivity manageAccountActivity, Context context)
	{
		super(context);
		activity = manageAccountActivity;
		initViews();
	}
}
