/*
 * Builds the form for evaluating an order and holds the state that separate listener, adapter and
 * callback classes share through its static accessors. The constructor stacks a title, a 72-dip
 * add-photo image and a hidden four-column photo grid in the same place under the title. Below the
 * image it places the comment field, its character counter and the submit button. The constructor
 * also installs this view's handlers as the activity's result listener and refresh callback, so
 * they stay in place until something else replaces them. bindEvaluationData runs last, so the
 * title and the order parameters are set before the constructor returns.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.ActionItem;
import unnamed.AlbumCover;
import unnamed.AlbumItem;
import unnamed.CharCountWatcher;
import unnamed.DismissClickListener;
import unnamed.DisplayUtil;
import unnamed.EvaluationActivityResultHandler;
import unnamed.EvaluationAdapter;
import unnamed.EvaluationRefreshCallback;
import unnamed.EvaluationSubmitClickListener;
import unnamed.PicPickClickListener;

/**
 * The evaluation of an order: up to 140 characters and photos from the device, each uploaded as
 * soon as it is picked, then sent with the ids the server gave the photos.
 */
public final class WeShopEvaluationView extends RelativeLayout
{
  /**
   * Exposed to the listeners through getActivity; the constructor also sets two of its listener
   * fields to handlers bound to this view.
   */
  private final BaseActivity activity;
  /**
   * Set by bindEvaluationData; getOrderParams dereferences it, so a later rebind changes which
   * order the parameters come from.
   */
  private ActionItem evaluationData;
  private final TextView titleText;
  /**
   * The single add-photo image and the grid share the slot under the title, and only the grid
   * starts out hidden.
   */
  private final View singlePicView;
  private final GridView picGrid;
  private final LinearLayout inputLayout;
  private final EditText commentInput;
  private final TextView countLabel;
  /**
   * Bound to the main looper, so anything posted through getUiHandler runs on the UI thread,
   * wherever it was posted from.
   */
  private final Handler uiHandler = new Handler(Looper.getMainLooper());
  // The picked photos, ending with the add-photo cell.
  private ArrayList selectedPics = new ArrayList();
  private EvaluationAdapter picAdapter;
  /**
   * Final, so every holder of getUploadResults works on this one list; isInputValid treats any
   * entry as something to send.
   */
  private final ArrayList uploadResults = new ArrayList();
  /**
   * Field initializers run before the constructor body, so the device albums are scanned once,
   * when the view is created.
   */
  private final ArrayList<AlbumCover> albumCovers = AlbumCover.scan();

  public WeShopEvaluationView(BaseActivity activity, ActionItem item)
  {
    super(activity);
    this.activity = activity;
    int padding = DisplayUtil.dipToPx(activity, 12);
    setPadding(padding, padding, padding, padding);
    this.titleText = new TextView(activity);
    this.titleText.setId(View.generateViewId());
    this.titleText.setTextSize(17);
    addView(this.titleText);
    ImageView single = new ImageView(activity);
    single.setId(View.generateViewId());
    single.setImageResource(R.drawable.btn_add_photo_selector);
    single.setOnClickListener(new PicPickClickListener(this));
    this.singlePicView = single;
    addView(single, below(this.titleText.getId(), DisplayUtil.dipToPx(activity, 72), DisplayUtil.dipToPx(activity, 72)));
    this.picGrid = new GridView(activity);
    this.picGrid.setId(R.id.evaluation_img_list_view);
    this.picGrid.setNumColumns(4);
    this.picGrid.setVisibility(GONE);
    addView(this.picGrid, below(this.titleText.getId(), MATCH_PARENT, WRAP_CONTENT));
    this.inputLayout = new LinearLayout(activity);
    this.inputLayout.setOrientation(LinearLayout.VERTICAL);
    this.commentInput = new EditText(activity);
    this.commentInput.setHint(R.string.hint_evaluation);
    this.commentInput.addTextChangedListener(new CharCountWatcher(this));
    this.inputLayout.addView(this.commentInput, MATCH_PARENT, WRAP_CONTENT);
    this.countLabel = new TextView(activity);
    // The "#" in the limit string is replaced by 140 to give the label its first text.
    this.countLabel.setText(activity.getString(R.string.input_in_limit_lbl).replace("#", "140"));
    this.inputLayout.addView(this.countLabel);
    Button submit = new Button(activity);
    submit.setText(R.string.button_submit);
    submit.setOnClickListener(new EvaluationSubmitClickListener(this, item));
    this.inputLayout.addView(submit, MATCH_PARENT, WRAP_CONTENT);
    // Anchored under the single image, not under the grid.
    addView(this.inputLayout, below(single.getId(), MATCH_PARENT, WRAP_CONTENT));
    // Seeds the list with only the trailing cell, so a selection with no photos still has size
    // one.
    this.selectedPics.add(new AlbumItem(3, ""));
    // Replaces whatever handlers the activity held before, so the view built most recently
    // receives the results and refreshes.
    activity.activityResultListener = new EvaluationActivityResultHandler(this);
    activity.refreshCallback = new EvaluationRefreshCallback(this);
    bindEvaluationData(this, item);
  }

  /**
   * Lays a child out under the view with the given id; the anchor must already have its id set,
   * which is why the views get generated ids before they are added.
   */
  private static RelativeLayout.LayoutParams below(int anchor, int width, int height)
  {
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
    params.addRule(RelativeLayout.BELOW, anchor);
    return params;
  }

  /**
   * Rebinding changes the title and the order parameters, but the submit listener keeps the item
   * it was given in the constructor.
   */
  public static void bindEvaluationData(WeShopEvaluationView view, ActionItem data)
  {
    view.evaluationData = data;
    view.titleText.setText(data.title);
  }

  public static ActionItem getEvaluationData(WeShopEvaluationView view)
  {
    return view.evaluationData;
  }

  public static BaseActivity getActivity(WeShopEvaluationView view)
  {
    return view.activity;
  }

  public static EvaluationAdapter getPicAdapter(WeShopEvaluationView view)
  {
    return view.picAdapter;
  }

  public static void setPicAdapter(WeShopEvaluationView view, EvaluationAdapter adapter)
  {
    view.picAdapter = adapter;
  }

  public static ArrayList getSelectedPics(WeShopEvaluationView view)
  {
    return view.selectedPics;
  }

  public static void setSelectedPics(WeShopEvaluationView view, ArrayList pics)
  {
    view.selectedPics = pics;
  }

  public static ArrayList<AlbumCover> getAlbumCovers(WeShopEvaluationView view)
  {
    return view.albumCovers;
  }

  public static EditText getCommentInput(WeShopEvaluationView view)
  {
    return view.commentInput;
  }

  public static TextView getCountLabel(WeShopEvaluationView view)
  {
    return view.countLabel;
  }

  /**
   * Looked up from the activity on every call rather than cached.
   */
  public static InputMethodManager getInputMethodManager(WeShopEvaluationView view)
  {
    return (InputMethodManager)view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  /** Something to send: text, or photos that have uploaded. */
  public static boolean isInputValid(WeShopEvaluationView view)
  {
    // The text is trimmed, so a comment of only spaces with no uploaded photos counts as empty and
    // gives false.
    return !view.commentInput.getText().toString().trim().equals("") || !view.uploadResults.isEmpty();
  }

  public static ArrayList getUploadResults(WeShopEvaluationView view)
  {
    return view.uploadResults;
  }

  /** The file of a picked photo: its id is the path. */
  public static String getFilePath(WeShopEvaluationView view, String id)
  {
    return id;
  }

  public static Handler getUiHandler(WeShopEvaluationView view)
  {
    return view.uiHandler;
  }

  /** The order the evaluation is for, as request parameters. */
  public static String getOrderParams(WeShopEvaluationView view)
  {
    return view.evaluationData.actionParam;
  }

  public static GridView getPicGrid(WeShopEvaluationView view)
  {
    return view.picGrid;
  }

  public static View getSinglePicView(WeShopEvaluationView view)
  {
    return view.singlePicView;
  }

  public static View getInputLayout(WeShopEvaluationView view)
  {
    return view.inputLayout;
  }

  /**
   * The dialog is built on the activity passed in, not necessarily the view's own; the OK button
   * goes to a listener that holds this view.
   */
  public static void showMessage(WeShopEvaluationView view, Activity activity, String message)
  {
    new AlertDialog.Builder(activity).setTitle(R.string.label_message_dialog).setMessage(message)
        .setPositiveButton(R.string.button_ok, new DismissClickListener(view)).show();
  }
}
