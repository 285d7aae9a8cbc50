/*
 * Maps a tap on the account list to a screen: rows 0 to 3 open the change-username,
 * change-password, login and user-info activities. Every launch carries the extra "isExtends" set
 * to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2880658.ChangePasswordActivity;
import cn.zhui.client2880658.ChangeUsernameActivity;
import cn.zhui.client2880658.LoginActivity;
import cn.zhui.client2880658.ManageAccountActivity;
import cn.zhui.client2880658.UserInfoActivity;

final class ManageAccountItemClickListener
	implements AdapterView.OnItemClickListener
{

	private ManageAccountLayout owner;

	ManageAccountItemClickListener(ManageAccountLayout manageAccountLayout, ManageAccountActivity manageAccountActivity)
	{
		owner = manageAccountLayout;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		Intent intent = new Intent();
		// Row order here must match the order of the four labels in ManageAccountLayout's adapter.
		switch (position)
		{
		case 0:
			intent.setClass(owner.activity, ChangeUsernameActivity.class);
			break;
		case 1:
			intent.setClass(owner.activity, ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(owner.activity, LoginActivity.class);
			break;
		case 3:
			intent.setClass(owner.activity, UserInfoActivity.class);
			break;
		default:
			break;
		}
		intent.putExtra("isExtends", true);
		owner.activity.startActivity(intent);
	}
}
