/*
 * Shows the place card of one map entry. onCreate reads the entry from the intent and adds the
 * card layout. startLoading later fetches the card on a worker thread, then stores it and runs the
 * update task on the UI thread. The static accessors give outside code the card, the image size
 * and the views the card appears in.
 */
package cn.zhui.client2880658;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActionHandler;
import unnamed.ApiClient;
import unnamed.MapCard;
import unnamed.MapCardLayout;
import unnamed.MapCardUpdateTask;
import unnamed.MapItem;

/** The place card of a map entry ("mapitem"): picture, name, address, description, and the phone to dial. */
public final class MapCardActivity extends BaseActivity
{
  /**
   * Read in onCreate; startLoading reads its cardId, so onCreate must run first.
   */
  private MapItem mapItem;
  /**
   * Null until a load succeeds; a failed load leaves any earlier card in place.
   */
  private MapCard card;
  private ImageView imageView;
  private TextView nameView;
  private TextView addressView;
  private TextView descriptionView;
  private TextView phoneView;
  private RelativeLayout phoneLayout;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.mapItem = (MapItem)getIntent().getSerializableExtra("mapitem");
    this.contentLayout.addView(new MapCardLayout(this, this), new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
  }

  /** Loads the card; it shows on the UI thread. */
  public static void startLoading(MapCardActivity activity)
  {
    new Thread(() -> {
      try
      {
        // The request runs off the UI thread, and its result is passed back through runOnUiThread
        // because views may only be changed there.
        MapCard card = ApiClient.getMapCard(activity, activity.mapItem.cardId);
        activity.runOnUiThread(() -> {
          if (!card.status.success)
          {
            ActionHandler.showError(activity, card.status.message, null);
            return;
          }
          // Stored before the update task runs, so getCard already returns the new card while that
          // task runs.
          activity.card = card;
          new MapCardUpdateTask(activity).run();
        });
      }
      catch (Exception e)
      {
        // Any exception during the fetch, including a failed request, shows the generic network
        // error instead.
        activity.runOnUiThread(() -> ActionHandler.showError(activity, activity.getString(R.string.message_network_error), null));
      }
    }).start();
  }

  public static MapCard getCard(MapCardActivity activity)
  {
    return activity.card;
  }

  public static int getImageWidth(MapCardActivity activity)
  {
    return activity.screenWidth;
  }

  public static int getImageHeight(MapCardActivity activity)
  {
    // The image is half as tall as it is wide: a screenWidth of 720 gives 720 by 360.
    return activity.screenWidth / 2;
  }

  public static void setImageView(MapCardActivity activity, ImageView view)
  {
    activity.imageView = view;
  }

  public static ImageView getImageView(MapCardActivity activity)
  {
    return activity.imageView;
  }

  public static void setNameView(MapCardActivity activity, TextView view)
  {
    activity.nameView = view;
  }

  public static TextView getNameView(MapCardActivity activity)
  {
    return activity.nameView;
  }

  public static void setAddressView(MapCardActivity activity, TextView view)
  {
    activity.addressView = view;
  }

  public static TextView getAddressView(MapCardActivity activity)
  {
    return activity.addressView;
  }

  public static void setDescriptionView(MapCardActivity activity, TextView view)
  {
    activity.descriptionView = view;
  }

  public static TextView getDescriptionView(MapCardActivity activity)
  {
    return activity.descriptionView;
  }

  public static void setPhoneView(MapCardActivity activity, TextView view)
  {
    activity.phoneView = view;
  }

  public static TextView getPhoneView(MapCardActivity activity)
  {
    return activity.phoneView;
  }

  public static void setPhoneLayout(MapCardActivity activity, RelativeLayout view)
  {
    activity.phoneLayout = view;
  }

  public static RelativeLayout getPhoneLayout(MapCardActivity activity)
  {
    return activity.phoneLayout;
  }
}
