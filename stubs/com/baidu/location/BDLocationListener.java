/* Stand-in for the Baidu location SDK (not served by any registry here): only the members this app calls. */
package com.baidu.location;

/** Hears the fixes of a LocationClient. */
public interface BDLocationListener
{
  void onReceiveLocation(BDLocation location);

  void onReceivePoi(BDLocation location);
}
