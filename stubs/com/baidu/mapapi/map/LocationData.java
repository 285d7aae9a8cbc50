/* Stand-in for the Baidu map SDK (not served by any registry here): only the members this app calls. */
package com.baidu.mapapi.map;

/** Where the device is, for the location layer. */
public class LocationData
{
  public double latitude;
  public double longitude;
  public float accuracy;
  public float direction;
}
