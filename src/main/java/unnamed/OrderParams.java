package unnamed;

/** What an order preview asks for: the goods (bought now or the cart), how many, delivery and packing. */
public final class OrderParams
{
  private final String goods;
  public int quantity;
  public int delivery;
  public int packing;
  // The receiver address picked for the order; 0 is the default one.
  public long receiverId;

  /** goods: "&SkuID=N&BuyCount=M" for one SKU, "&FromCart=1" for the cart. */
  public OrderParams(String goods)
  {
    this.goods = goods;
    java.util.regex.Matcher count = java.util.regex.Pattern.compile("BuyCount=(\\d+)").matcher(goods);
    this.quantity = count.find() ? Integer.parseInt(count.group(1)) : 1;
  }

  /** The request parameters, the chosen quantity replacing the one the goods came with. */
  public String query()
  {
    return this.goods.replaceAll("&?BuyCount=\\d+", "") + (this.goods.contains("SkuID") ? "&BuyCount=" + this.quantity : "") + "&Delivery=" + this.delivery
        + "&Packing=" + this.packing + (this.receiverId != 0 ? "&ReceiverID=" + this.receiverId : "");
  }
}
