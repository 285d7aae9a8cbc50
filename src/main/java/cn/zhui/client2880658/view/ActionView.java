/*
 * Loads an ActionData for a page id on a worker thread, then, on the main thread, builds rows for
 * its actions, images, choices and optional text input inside a vertical LinearLayout. Running an
 * action rebuilds its actionParam from the value saved when it was shown, the ticked choices and
 * the typed text, then passes it to ActionHandler. The choices and checks lists are filled in
 * step, so index i in one matches index i in the other. Static getters expose the activity, data,
 * loading dialog and load runnable to the listener classes.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IdentityHashMap;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.ActionData;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActionItemDialogListener;
import unnamed.ActionItemView;
import unnamed.ActionParams;
import unnamed.ApiClient;
import unnamed.CharLimitTextWatcher;
import unnamed.CheckBoxItemView;
import unnamed.DisplayUtil;
import unnamed.FirstItemClickListener;
import unnamed.ImageItem;
import unnamed.ImageViewClickListener;
import unnamed.InputItemView;
import unnamed.LoadingDialog;
import unnamed.PageLoader;

/**
 * An action form: a row with picture and button for each action (the first one's runs the form),
 * its images, choices to tick and a text of up to 140 characters; the options list the page's
 * actions, load more and close.
 */
public final class ActionView extends ScrollView
{
  private final BaseActivity activity;
  /**
   * Bound to the main looper, so posts from the load thread run on the UI thread whichever thread
   * built the view.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final String pageId;
  private final Dialog loadingDialog;
  /**
   * Kept as a field so the same load can be started again through getLoadRunnable.
   */
  private final Runnable loadRunnable = this::load;
  private final LinearLayout rows;
  /**
   * Parallel to checks: choices.get(i) gives the parameter name for checks.get(i).
   */
  private final ArrayList<ActionParams> choices = new ArrayList<ActionParams>();
  private final ArrayList<CheckBoxItemView> checks = new ArrayList<CheckBoxItemView>();
  // The actionParam each action came with, before the form's values are added.
  private final IdentityHashMap<ActionItem, String> baseParams = new IdentityHashMap<ActionItem, String>();
  private ActionData actionData;
  private InputItemView input;

  public ActionView(BaseActivity activity, ActionItem item)
  {
    super(activity);
    this.activity = activity;
    this.pageId = item.pageId;
    this.rows = new LinearLayout(activity);
    this.rows.setOrientation(LinearLayout.VERTICAL);
    addView(this.rows, MATCH_PARENT, WRAP_CONTENT);
    this.loadingDialog = LoadingDialog.create(activity);
    // Shown at once; both outcomes of load dismiss it on the main thread.
    this.loadingDialog.show();
    new Thread(this.loadRunnable).start();
  }

  private void load()
  {
    try
    {
      // Any exception from the fetch, runtime ones included, goes to the catch below.
      ActionData data = ApiClient.getActionData(this.activity, this.pageId);
      this.handler.post(() -> show(data));
    }
    catch (Exception e)
    {
      // The dialog is closed and a generic network error is shown; the form stays as it was.
      this.handler.post(() -> {
        this.loadingDialog.dismiss();
        ActionHandler.showError(this.activity, this.activity.getString(R.string.message_network_error), null);
      });
    }
  }

  private void show(ActionData data)
  {
    this.loadingDialog.dismiss();
    // A failed result shows its message and leaves the previous rows and actionData untouched.
    if (!data.result.success)
    {
      ActionHandler.showError(this.activity, data.result.message, data.result);
      return;
    }
    this.actionData = data;
    // Clearing rows, choices and checks together keeps the last two aligned with the new choice
    // rows.
    this.rows.removeAllViews();
    this.choices.clear();
    this.checks.clear();
    this.activity.applyExtra(data.title);
    for (int i = 0; i < data.items.size(); i++)
    {
      ActionItem action = (ActionItem)data.items.get(i);
      // Saved before any click, so performAction has the parameters as the server sent them.
      this.baseParams.put(action, action.actionParam);
      ActionItemView row = new ActionItemView(this, this.activity);
      row.actionButton.setText(action.title);
      // Only the first action gets FirstItemClickListener; the others call performAction with this
      // page's id.
      row.actionButton.setOnClickListener(i == 0 ? new FirstItemClickListener(this, data) : v -> performAction(this, this.activity, action, data.pageId));
      // An empty iconUrl hides the picture panel and skips loading; iconUrl must not be null here.
      row.leftPanel.setVisibility(action.iconUrl.equals("") ? GONE : VISIBLE);
      if (!action.iconUrl.equals(""))
      {
        int size = DisplayUtil.dipToPx(this.activity, 48);
        this.activity.imageLoader.loadImage(this.activity, PageLoader.getImageUrl(this.activity, action.iconUrl, size, size), row.image, size, size, null, 0);
      }
      this.rows.addView(row);
    }
    for (ImageItem image : data.images)
    {
      ImageView view = new ImageView(this.activity);
      int size = DisplayUtil.dipToPx(this.activity, 96);
      this.activity.imageLoader.loadImage(this.activity, PageLoader.getImageUrl(this.activity, image.image, size, size), view, size, size, null, 0);
      view.setOnClickListener(new ImageViewClickListener(this, image));
      this.rows.addView(view, size, size);
    }
    for (String[] choice : data.choices)
    {
      // Each choice is a pair of strings passed to ActionParams, whose label is shown and whose
      // value becomes the parameter name in performAction.
      ActionParams param = new ActionParams(this, choice[0], choice[1]);
      CheckBoxItemView check = new CheckBoxItemView(this, this.activity);
      check.checkBox.setText(param.label);
      this.choices.add(param);
      this.checks.add(check);
      this.rows.addView(check);
    }
    // Reset so a reload without an input hint drops the old field from performAction.
    this.input = null;
    // An empty hint means the form has no text field.
    if (!data.inputHint.equals(""))
    {
      this.input = new InputItemView(this, this.activity);
      this.input.input.setHint(data.inputHint);
      this.input.icon.setVisibility(GONE);
      this.input.input.addTextChangedListener(new CharLimitTextWatcher(this, this.input));
      this.rows.addView(this.input);
    }
    Button more = new Button(this.activity);
    more.setText(R.string.button_more_options);
    more.setOnClickListener(v -> showOptions());
    this.rows.addView(more);
  }

  /** The page's actions, then load more unless it may not be reloaded, then close. */
  private void showOptions()
  {
    ArrayList<CharSequence> options = new ArrayList<CharSequence>();
    // With noRetry set, null goes in place of the load-more label; close is then appended as the
    // last entry.
    for (CharSequence title : ActionHandler.titles(this.actionData.result, this.actionData.result.noRetry ? null : this.activity.getString(R.string.load_more)))
      options.add(title);
    options.add(this.activity.getString(R.string.button_close));
    CharSequence[] items = options.toArray(new CharSequence[0]);
    new AlertDialog.Builder(this.activity).setItems(items, new ActionItemDialogListener(this, this.actionData.result, items)).show();
  }

  /** Runs the action with the form's values: each ticked choice as "&value=1", and the text. */
  public static void performAction(ActionView view, Activity activity, ActionItem item, String pageId)
  {
    // Starts from the saved original, or from the item's current actionParam if it was never shown
    // here; e.g. "id=7" with the choice of value V ticked and text "a b" on page P becomes
    // "id=7&V=1&Text=a+b&FormID=P".
    StringBuilder params = new StringBuilder(view.baseParams.containsKey(item) ? view.baseParams.get(item) : item.actionParam);
    for (int i = 0; i < view.checks.size(); i++)
      if (view.checks.get(i).checkBox.isChecked())
        params.append('&').append(view.choices.get(i).value).append("=1");
    // Text and FormID are added only when the form has an input; both are URL-encoded as UTF-8,
    // with spaces becoming "+".
    if (view.input != null)
      params.append("&Text=").append(URLEncoder.encode(view.input.input.getText().toString(), StandardCharsets.UTF_8)).append("&FormID=")
          .append(URLEncoder.encode(pageId, StandardCharsets.UTF_8));
    // Overwrites the item's actionParam; baseParams keeps the original for the next run.
    item.actionParam = params.toString();
    ActionHandler.handleAction(activity, item, null);
  }

  public static Activity getActivity(ActionView view)
  {
    return view.activity;
  }

  public static ActionData getActionData(ActionView view)
  {
    return view.actionData;
  }

  public static Dialog getLoadingDialog(ActionView view)
  {
    return view.loadingDialog;
  }

  public static Runnable getLoadRunnable(ActionView view)
  {
    return view.loadRunnable;
  }
}
