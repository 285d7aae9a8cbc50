/* Stand-in for Google Maps / Play services (not served by any registry here): only the members this app calls. */
package com.google.android.gms.maps;

/** The controls a map shows. */
public final class UiSettings
{
  private boolean compass;

  public void setCompassEnabled(boolean enabled)
  {
    this.compass = enabled;
  }

  public boolean isCompassEnabled()
  {
    return this.compass;
  }
}
