/*
 * Builds a vertical login form: a phone field, a row with the code field beside the send-code
 * button, a login button, and two tappable text links. Each button and link gets its own listener,
 * which receives this view and reaches the fields, the button, the handler and the keyboard
 * service through the static accessors. The handler is bound to the main looper, so a listener
 * working off the UI thread can post changes to the fields and the button through it. showMessage
 * gives those listeners a simple OK dialog.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.DisplayUtil;
import unnamed.EmptyDialogClickListener;
import unnamed.FirstLinkClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.SecondLinkClickListener;
import unnamed.SendCodeClickListener;

/** Login by phone and SMS code, with the two links to the platform's terms. */
public final class WeShopLoginView extends LinearLayout
{
  private final BaseActivity activity;
  private final EditText phoneEdit;
  private final EditText codeEdit;
  private final Button sendCodeButton;
  private final Handler handler = new Handler(Looper.getMainLooper());

  public WeShopLoginView(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
    setOrientation(VERTICAL);
    int padding = DisplayUtil.dipToPx(activity, 16);
    setPadding(padding, padding, padding, padding);
    this.phoneEdit = new EditText(activity);
    this.phoneEdit.setHint(R.string.hint_phone);
    // The phone input type brings up a keypad for numbers instead of the full keyboard.
    this.phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
    addView(this.phoneEdit, MATCH_PARENT, WRAP_CONTENT);
    LinearLayout codeRow = new LinearLayout(activity);
    this.codeEdit = new EditText(activity);
    this.codeEdit.setHint(R.string.hint_code);
    this.codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
    // Zero width with weight 1 lets the code field take all of the row except the button's natural
    // width.
    codeRow.addView(this.codeEdit, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
    this.sendCodeButton = new Button(activity);
    this.sendCodeButton.setText(R.string.button_send_code);
    // The listener gets the whole view; the button itself can be reached again through
    // getSendCodeButton.
    this.sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
    codeRow.addView(this.sendCodeButton, WRAP_CONTENT, WRAP_CONTENT);
    addView(codeRow, MATCH_PARENT, WRAP_CONTENT);
    Button login = new Button(activity);
    login.setText(R.string.button_login);
    login.setOnClickListener(new PhoneLoginClickListener(this));
    addView(login, MATCH_PARENT, WRAP_CONTENT);
    TextView firstLink = new TextView(activity);
    firstLink.setText(R.string.link_agreement);
    // The links reuse the 16-dip padding as top spacing, so they sit apart from the login button
    // and from each other.
    firstLink.setPadding(0, padding, 0, 0);
    firstLink.setOnClickListener(new FirstLinkClickListener(this));
    addView(firstLink);
    TextView secondLink = new TextView(activity);
    secondLink.setText(R.string.link_privacy);
    secondLink.setPadding(0, padding, 0, 0);
    secondLink.setOnClickListener(new SecondLinkClickListener(this));
    addView(secondLink);
  }

  public static BaseActivity getActivity(WeShopLoginView view)
  {
    return view.activity;
  }

  public static Button getSendCodeButton(WeShopLoginView view)
  {
    return view.sendCodeButton;
  }

  public static EditText getPhoneEdit(WeShopLoginView view)
  {
    return view.phoneEdit;
  }

  public static EditText getCodeEdit(WeShopLoginView view)
  {
    return view.codeEdit;
  }

  /**
   * Fetched from the activity on each call, which lets listeners hide or show the keyboard.
   */
  public static InputMethodManager getInputManager(WeShopLoginView view)
  {
    return (InputMethodManager)view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  public static Handler getHandler(WeShopLoginView view)
  {
    return view.handler;
  }

  /**
   * The dialog is built on the activity passed in; its OK button goes to an
   * EmptyDialogClickListener holding this view.
   */
  public static void showMessage(WeShopLoginView view, BaseActivity activity, String message)
  {
    new AlertDialog.Builder(activity).setTitle(R.string.alert_dlg_title).setMessage(message)
        .setPositiveButton(R.string.button_ok, new EmptyDialogClickListener(view)).show();
  }
}
