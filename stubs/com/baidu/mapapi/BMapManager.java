/* Stand-in for the Baidu map SDK (not served by any registry here): only the members this app calls. */
package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The map engine. start() checks the network, as the engine does before it draws, and tells the
 * listener of init when there is none (error 2, no connection). No key server is asked.
 */
public class BMapManager
{
  public static final int ERROR_NETWORK_CONNECT = 2;
  private final Context context;
  private MKGeneralListener listener;

  public BMapManager(Context context)
  {
    this.context = context;
  }

  public boolean init(String key, MKGeneralListener listener)
  {
    this.listener = listener;
    return true;
  }

  public boolean start()
  {
    NetworkInfo network = ((ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    if ((network == null || !network.isConnected()) && this.listener != null)
      this.listener.onGetNetworkState(ERROR_NETWORK_CONNECT);
    return true;
  }
}
