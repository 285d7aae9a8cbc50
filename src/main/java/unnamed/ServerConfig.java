package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.net.URLEncoder;

import cn.zhui.client2880658.MyApplication;
import cn.zhui.client2880658.R;

/** Where the platform's server is: the setting server_url, unless an action names its own host. */
public final class ServerConfig
{
  // The extension of the server's script paths, as in "/utility/Update.aspx".
  public static String pageExtension = "aspx";
  // The login string the server gave at the last login; empty when logged out.
  public static String loginString = "";

  public static String getBaseUrl(Context context, String host)
  {
    return host == null || host.equals("") ? context.getString(R.string.server_url) : host;
  }

  /** The query tail every request ends with: the app's version and the logins, each as "&k=v". */
  public static String getCommonParams(Context context)
  {
    String version;
    try
    {
      version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      version = "";
    }
    return "&Ver=" + URLEncoder.encode(version) + "&LoginStr=" + URLEncoder.encode(loginString) + "&Token=" + URLEncoder.encode(MyApplication.userToken);
  }
}
