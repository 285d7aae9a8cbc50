package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A photo picked for upload (type 1, id its file's path), or the add-photo cell (type 3). */
public final class AlbumItem implements Parcelable
{
  public int type;
  public String id = "";
  // Upload progress, 0 to 100.
  public int progress;
  // Not 0 when the photo may be removed.
  public int deletable;

  public AlbumItem(int type, String id)
  {
    this.type = type;
    this.id = id;
    this.deletable = 1;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    out.writeInt(this.type);
    out.writeString(this.id);
    out.writeInt(this.progress);
    out.writeInt(this.deletable);
  }

  public static final Parcelable.Creator<AlbumItem> CREATOR = new Parcelable.Creator<AlbumItem>()
  {
    @Override
    public AlbumItem createFromParcel(Parcel in)
    {
      AlbumItem item = new AlbumItem(in.readInt(), in.readString());
      item.progress = in.readInt();
      item.deletable = in.readInt();
      return item;
    }

    @Override
    public AlbumItem[] newArray(int size)
    {
      return new AlbumItem[size];
    }
  };
}
