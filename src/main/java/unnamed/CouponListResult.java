/*
 * Parses a coupon page: both coupon arrays go through the same list helper, then PageIndex and
 * PageCount are read. Without a "Paging" object, pageInfo stays null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of my coupons: mine, then those sent to me, and where the page stands. */
public final class CouponListResult
{
  public LoadResult status;
  public ArrayList coupons;
  public ArrayList otherCoupons;
  public PageInfo pageInfo;

  CouponListResult(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    this.coupons = list(json.optJSONArray("Coupons"));
    this.otherCoupons = list(json.optJSONArray("OtherCoupons"));
    JSONObject paging = json.optJSONObject("Paging");
    if (paging != null)
      this.pageInfo = new PageInfo(paging.optInt("PageIndex"), paging.optInt("PageCount"));
  }

  /**
   * A null array gives an empty list, so coupons and otherCoupons are never null after
   * construction.
   */
  private static ArrayList list(JSONArray json)
  {
    ArrayList coupons = new ArrayList();
    for (int i = 0; json != null && i < json.length(); i++)
      coupons.add(new CouponItem(json.optJSONObject(i)));
    return coupons;
  }

  /**
   * Holds the page numbers as the server sent them; a missing key reads as 0.
   */
  public static final class PageInfo
  {
    public final int currentPage;
    public final int totalPage;

    PageInfo(int currentPage, int totalPage)
    {
      this.currentPage = currentPage;
      this.totalPage = totalPage;
    }
  }
}
