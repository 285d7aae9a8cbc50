package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/** A folder of photos on the device, shown by its first photo; the photo picker opens one. */
public final class AlbumCover implements Serializable
{
  public String name;
  public String path;
  public String coverPath;

  /** The folders of photos under the camera and pictures folders, each folder itself and one level down. */
  public static ArrayList<AlbumCover> scan()
  {
    ArrayList<AlbumCover> covers = new ArrayList<AlbumCover>();
    for (String root : new String[] { Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES })
    {
      File folder = Environment.getExternalStoragePublicDirectory(root);
      add(covers, folder);
      File[] children = folder.listFiles(File::isDirectory);
      for (int i = 0; children != null && i < children.length; i++)
        add(covers, children[i]);
    }
    return covers;
  }

  private static void add(ArrayList<AlbumCover> covers, File folder)
  {
    File[] photos = folder.listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(jpg|jpeg|png)"));
    if (photos == null || photos.length == 0)
      return;
    AlbumCover cover = new AlbumCover();
    cover.name = folder.getName();
    cover.path = folder.getPath();
    cover.coverPath = photos[0].getPath();
    covers.add(cover);
  }
}
