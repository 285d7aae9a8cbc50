package cn.zhui.client2880658;

import android.app.Application;
import android.content.Context;
import android.webkit.CookieSyncManager;

import com.baidu.mapapi.BMapManager;

import unnamed.ApplicationResetTask;
import unnamed.NetworkErrorListener;
import unnamed.ServerConfig;

public final class MyApplication extends Application
{
  public static MyApplication instance;
  // The foreground activity; it hosts the dialogs of code that has no activity of its own.
  public static Context currentContext;
  // The pieces in the cart, as the server last said.
  public static int cartCount;
  // The setting comments_disabled: goods pages then load no comments.
  public static boolean commentsDisabled;
  // The token of the last phone login.
  public static String userToken = "";
  // The content the login view's two links open; empty when it is not known.
  public static String firstLinkSourceId;
  public static String secondLinkSourceId;
  // False once the map engine has refused its key.
  public boolean permissionGranted = true;
  // The map engine; its network and key troubles show as a warning.
  public BMapManager mapManager;
  // Set by a user's touch, cleared when the application starts.
  private boolean active;

  @Override
  public void onCreate()
  {
    super.onCreate();
    instance = this;
    CookieSyncManager.createInstance(this);
    // The login of the last session goes on.
    ServerConfig.loginString = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
    commentsDisabled = getResources().getBoolean(R.bool.comments_disabled);
    firstLinkSourceId = getString(R.string.first_link_source_id);
    secondLinkSourceId = getString(R.string.second_link_source_id);
    new ApplicationResetTask(this).run();
    this.mapManager = new BMapManager(this);
    this.mapManager.init("", new NetworkErrorListener());
  }

  /** Closes the screen in front, before the process ends. */
  public void closeAll()
  {
    if (currentContext instanceof android.app.Activity)
      ((android.app.Activity)currentContext).finish();
  }

  public static void setActive(MyApplication application, boolean active)
  {
    application.active = active;
  }
}
