/*
 * Builds the user info view in code: a vertical layout with a text line that names the logged-in
 * user or says nobody is logged in, and an account button whose listener gets the same login
 * string.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.UserInfoActivity;

/** The user info screen: who is logged in, and the account button. */
public final class UserInfoHost extends LinearLayout
{
  final UserInfoActivity activity;

  public UserInfoHost(UserInfoActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    setOrientation(VERTICAL);
    // 16 dp of padding on every side, converted to pixels for the screen's density.
    int padding = DisplayUtil.dipToPx(context, 16);
    setPadding(padding, padding, padding, padding);
    // An empty login string means logged out; otherwise the name comes from the "login"
    // preferences, and is empty if none was stored.
    String loginInfo = ServerConfig.loginString;
    TextView user = new TextView(context);
    user.setTextSize(17);
    user.setText(loginInfo.equals("") ? activity.getString(R.string.msg_not_logged_in)
        : activity.getString(R.string.label_current_user) + activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""));
    addView(user);
    Button account = new Button(context);
    account.setText(R.string.button_account);
    account.setOnClickListener(new UserAccountClickListener(this, activity, loginInfo));
    addView(account);
  }
}
