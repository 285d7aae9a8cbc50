/* Stand-in for the Baidu map SDK (not served by any registry here): only the members this app calls. */
package com.baidu.mapapi;

/** Hears the map manager's network and key state. */
public interface MKGeneralListener
{
  void onGetNetworkState(int error);

  void onGetPermissionState(int error);
}
