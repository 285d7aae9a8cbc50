/* Stand-in for the Baidu map SDK (not served by any registry here): only the members this app calls. */
package com.baidu.platform.comapi.basestruct;

/** A point in micro-degrees of latitude and longitude. */
public class GeoPoint
{
  private final int latitudeE6;
  private final int longitudeE6;

  public GeoPoint(int latitudeE6, int longitudeE6)
  {
    this.latitudeE6 = latitudeE6;
    this.longitudeE6 = longitudeE6;
  }

  public int getLatitudeE6()
  {
    return this.latitudeE6;
  }

  public int getLongitudeE6()
  {
    return this.longitudeE6;
  }

  @Override
  public boolean equals(Object other)
  {
    return other instanceof GeoPoint && ((GeoPoint)other).latitudeE6 == this.latitudeE6 && ((GeoPoint)other).longitudeE6 == this.longitudeE6;
  }

  @Override
  public int hashCode()
  {
    return this.latitudeE6 * 31 + this.longitudeE6;
  }
}
