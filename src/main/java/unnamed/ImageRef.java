package unnamed;

import java.io.Serializable;

/** An image of a strip, known by its source id (its address on the server). */
public final class ImageRef implements Serializable
{
  public String sourceId;

  public ImageRef(String sourceId)
  {
    this.sourceId = sourceId;
  }
}
