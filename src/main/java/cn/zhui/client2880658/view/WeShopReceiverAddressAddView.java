/*
 * Builds the address form in code and fills it from the "ReceiverInfo" extra, or from a fresh
 * ReceiverInfo when there is none. The constructor lays out a region row of three text views, four
 * inputs, a default check box and a save button. It then gives itself to the click and result
 * listener classes. Those classes sit in another package, so they reach the private widgets and
 * selectedCities only through the static accessors. The activity's result listener is replaced
 * last, so the activity's later results go to WeShopReceiverAddressCityResultListener.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.DisplayUtil;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;
import unnamed.WeShopDialogCancelListener;
import unnamed.WeShopReceiverAddressAddClickListener;
import unnamed.WeShopReceiverAddressCityResultListener;
import unnamed.WeShopReceiverAddressSaveClickListener;

/**
 * The form of a new receiver address, or of one to change ("IsModify"): the region from the
 * picker, then the address, receiver, mobile and post code. The saved address goes back to the
 * opener with 10003 (added) or 10001 (changed).
 */
public final class WeShopReceiverAddressAddView extends ScrollView
{
  /**
   * The constructor only creates this dialog; nothing in this class shows or hides it.
   */
  public final Dialog loadingDialog;
  private final BaseActivity activity;
  /**
   * Bound to the main looper, so work posted to it from a background thread runs where widgets may
   * be touched.
   */
  private final Handler uiHandler = new Handler(Looper.getMainLooper());
  /**
   * Taken from the "IsModify" extra and false when the extra is absent; it picks the title and
   * decides whether the region is prefilled.
   */
  private final boolean modify;
  /**
   * Never null, and its fields prefill the inputs and the check box.
   */
  private final ReceiverInfo receiverInfo;
  private final TextView provinceView;
  private final TextView cityView;
  private final TextView districtView;
  private final EditText addressInput;
  private final EditText nameInput;
  private final EditText mobileInput;
  private final EditText postCodeInput;
  private final CheckBox defaultCheck;
  /**
   * Null until setSelectedCities is called; this class neither sets nor reads it in any other way.
   */
  private ArrayList selectedCities;

  public WeShopReceiverAddressAddView(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
    this.modify = activity.getIntent().getBooleanExtra("IsModify", false);
    ReceiverInfo info = (ReceiverInfo)activity.getIntent().getSerializableExtra("ReceiverInfo");
    this.receiverInfo = info == null ? new ReceiverInfo() : info;
    activity.setTitle(this.modify ? R.string.title_address_edit : R.string.title_address_add);
    this.loadingDialog = LoadingDialog.create(activity);
    // The 12 dip value is turned to pixels once; the same value pads the form, the gaps before the
    // region parts and the region row's top and bottom.
    int padding = DisplayUtil.dipToPx(activity, 12);
    LinearLayout form = new LinearLayout(activity);
    form.setOrientation(LinearLayout.VERTICAL);
    form.setPadding(padding, padding, padding, padding);
    LinearLayout region = new LinearLayout(activity);
    TextView label = new TextView(activity);
    label.setText(R.string.label_region);
    region.addView(label);
    // The parts are added in order after the label, so the row reads label, province, city,
    // district.
    this.provinceView = regionPart(region, padding);
    this.cityView = regionPart(region, padding);
    this.districtView = regionPart(region, padding);
    region.setPadding(0, padding, 0, padding);
    // The listener sits on the whole region row, not on each part, so a tap anywhere on the row
    // reaches this one listener.
    region.setOnClickListener(new WeShopReceiverAddressAddClickListener(this));
    form.addView(region, MATCH_PARENT, WRAP_CONTENT);
    // The inputs follow the region row in this order: address, receiver, mobile, post code.
    this.addressInput = input(form, R.string.label_address, this.receiverInfo.address);
    this.nameInput = input(form, R.string.label_receiver_name, this.receiverInfo.receiverName);
    this.mobileInput = input(form, R.string.label_mobile, this.receiverInfo.mobileNumber);
    this.postCodeInput = input(form, R.string.label_post_code, this.receiverInfo.postCode);
    this.defaultCheck = new CheckBox(activity);
    this.defaultCheck.setText(R.string.label_default_address);
    this.defaultCheck.setChecked(this.receiverInfo.isDefault);
    form.addView(this.defaultCheck);
    Button save = new Button(activity);
    save.setText(R.string.button_save);
    save.setOnClickListener(new WeShopReceiverAddressSaveClickListener(this));
    form.addView(save, MATCH_PARENT, WRAP_CONTENT);
    addView(form, MATCH_PARENT, WRAP_CONTENT);
    // A saved address reads "province city district address".
    String[] parts = this.receiverInfo.fullAddress.split(" ", 4);
    // The limit of 4 keeps any spaces of the street part in the last piece, so "P C D Road 5"
    // splits into P, C, D and "Road 5". With fewer than four pieces, or when adding, the three
    // region views stay empty. The fourth piece is not used, because the address input was already
    // filled from receiverInfo.address.
    if (this.modify && parts.length == 4)
    {
      this.provinceView.setText(parts[0]);
      this.cityView.setText(parts[1]);
      this.districtView.setText(parts[2]);
    }
    // Set after every widget exists, and it replaces whatever listener the activity held before.
    activity.activityResultListener = new WeShopReceiverAddressCityResultListener(this);
  }

  /**
   * Adds an empty text view with a left gap to the region row and returns it; its text is set only
   * by the prefill above or through the getters.
   */
  private TextView regionPart(LinearLayout region, int padding)
  {
    TextView part = new TextView(this.activity);
    part.setPadding(padding, 0, 0, 0);
    region.addView(part);
    return part;
  }

  /**
   * Adds a full-width EditText whose hint is the label resource and whose text is the given value,
   * then returns it so the caller can keep it.
   */
  private EditText input(LinearLayout form, int hint, String text)
  {
    EditText input = new EditText(this.activity);
    input.setHint(hint);
    input.setText(text);
    form.addView(input, MATCH_PARENT, WRAP_CONTENT);
    return input;
  }

  /**
   * Shows the message with a single negative button, and a tap on it goes to a
   * WeShopDialogCancelListener built with this view.
   */
  public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message)
  {
    new AlertDialog.Builder(activity).setTitle(R.string.alert_dlg_title).setMessage(message)
        .setNegativeButton(R.string.alert_dlg_ok, new WeShopDialogCancelListener(view)).show();
  }

  /**
   * Like the accessors below, this returns the field as it is, with no copy, so a change to a
   * returned widget changes this form.
   */
  public static BaseActivity getActivity(WeShopReceiverAddressAddView view)
  {
    return view.activity;
  }

  public static Handler getUiHandler(WeShopReceiverAddressAddView view)
  {
    return view.uiHandler;
  }

  public static TextView getProvinceView(WeShopReceiverAddressAddView view)
  {
    return view.provinceView;
  }

  public static TextView getCityView(WeShopReceiverAddressAddView view)
  {
    return view.cityView;
  }

  public static TextView getDistrictView(WeShopReceiverAddressAddView view)
  {
    return view.districtView;
  }

  public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view)
  {
    return view.receiverInfo;
  }

  public static ArrayList getSelectedCities(WeShopReceiverAddressAddView view)
  {
    return view.selectedCities;
  }

  public static void setSelectedCities(WeShopReceiverAddressAddView view, ArrayList selectedCities)
  {
    view.selectedCities = selectedCities;
  }

  public static EditText getAddressInput(WeShopReceiverAddressAddView view)
  {
    return view.addressInput;
  }

  public static EditText getNameInput(WeShopReceiverAddressAddView view)
  {
    return view.nameInput;
  }

  public static EditText getMobileInput(WeShopReceiverAddressAddView view)
  {
    return view.mobileInput;
  }

  public static EditText getPostCodeInput(WeShopReceiverAddressAddView view)
  {
    return view.postCodeInput;
  }

  /**
   * Reads the check box at call time, so the result follows the user's last tick rather than the
   * saved isDefault.
   */
  public static boolean isDefaultChecked(WeShopReceiverAddressAddView view)
  {
    return view.defaultCheck.isChecked();
  }

  public static boolean isModify(WeShopReceiverAddressAddView view)
  {
    return view.modify;
  }
}
