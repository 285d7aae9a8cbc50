package unnamed;

/** An image of an action view; its source id names it to the image dialog. */
public final class ImageItem
{
  public String sourceId = "";
}
