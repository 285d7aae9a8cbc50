/*
 * Fills a list with the cities of the "cityListInfo" extra through a CityListAdapter that is given
 * this view. The level and the regions already picked come from the extras and stay fixed for the
 * view's life. The static getters expose the level, preCities and the dialog to the adapter and
 * result listener, which both hold this view.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.CitySelectResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the region picker (0 provinces, 1 cities, 2 districts). The regions picked on the
 * levels before ("preCity") head the list; a tap on one goes back to its level.
 */
public final class WeShopSelectCityView extends FrameLayout
{
  private final BaseActivity activity;
  private final int level;
  private final ArrayList preCities;
  private final Dialog progressDialog;

  public WeShopSelectCityView(BaseActivity activity, Bundle extras)
  {
    super(activity);
    this.activity = activity;
    // getInt gives 0 when "level" is absent.
    this.level = extras.getInt("level");
    ArrayList preCities = extras.getParcelableArrayList("preCity");
    // Never null, because a missing "preCity" list becomes an empty one, so getPreCities never
    // returns null.
    this.preCities = preCities == null ? new ArrayList() : preCities;
    this.progressDialog = LoadingDialog.create(activity);
    activity.setTitle(R.string.title_region);
    ListView list = new ListView(activity);
    list.setAdapter(new CityListAdapter(this, activity, ((CityListResult)extras.getSerializable("cityListInfo")).cities));
    addView(list, MATCH_PARENT, MATCH_PARENT);
    // Replaces the activity's result listener with one built on this view.
    activity.activityResultListener = new CitySelectResultListener(this);
  }

  public static BaseActivity getActivity(WeShopSelectCityView view)
  {
    return view.activity;
  }

  public static int getLevel(WeShopSelectCityView view)
  {
    return view.level;
  }

  public static ArrayList getPreCities(WeShopSelectCityView view)
  {
    return view.preCities;
  }

  public static Dialog getProgressDialog(WeShopSelectCityView view)
  {
    return view.progressDialog;
  }
}
