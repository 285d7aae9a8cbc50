package cn.zhui.client2880658;

import android.app.Application;
import android.content.Context;
import android.webkit.CookieSyncManager;

import unnamed.ApplicationResetTask;

public final class MyApplication extends Application
{
  public static MyApplication instance;
  // The foreground activity; it hosts the dialogs of code that has no activity of its own.
  public static Context currentContext;
  public static boolean isLogin;
  // Set by a user's touch, cleared when the application starts.
  private boolean active;

  @Override
  public void onCreate()
  {
    super.onCreate();
    instance = this;
    CookieSyncManager.createInstance(this);
    new ApplicationResetTask(this).run();
  }

  public static void setActive(MyApplication application, boolean active)
  {
    application.active = active;
  }
}
