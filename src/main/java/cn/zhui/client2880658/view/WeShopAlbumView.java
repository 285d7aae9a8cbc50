/*
 * Lays out three rows. The first is a 3-column grid with a camera cell followed by the folder's
 * jpg, jpeg and png files. The second is a bar holding the count, a limit hint and Done. The third
 * is a 5-column strip of chosen photos backed by AlbumAdapter. photos is the shared list of
 * choices, and new photos are inserted just before its last entry. selection keeps each folder
 * path with a checked flag, set at construction from whether photos already holds that path.
 * toggle and the camera result change photos, then showCount refreshes the count and both grids.
 * Done returns photos with result code 50000 and finishes the activity.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.ActivityResultListener;
import unnamed.AlbumAdapter;
import unnamed.AlbumCover;
import unnamed.AlbumItem;
import unnamed.AlbumViewHolder;

/**
 * The photo picker: the photos of one folder to check, up to 9, the camera as the first cell, and
 * the chosen ones in a strip where a tap removes one. Done returns them (50000, "SelectedPics").
 */
public final class WeShopAlbumView extends LinearLayout
{
  private final BaseActivity activity;
  // The chosen photos, ending with the add-photo entry, which is not shown.
  private final ArrayList photos;
  /**
   * ids and checked are parallel lists: index i of each describes the same file.
   */
  private final Selection selection = new Selection();
  private final BaseAdapter selectionAdapter;
  private final AlbumAdapter gridAdapter;
  private final TextView countText;
  private final TextView limitHint;
  /**
   * Moves the hint from -12 to 12 pixels sideways. With a 60 ms duration and 4 repeats it plays 5
   * times, about 300 ms in all.
   */
  private final Animation shakeAnimation = new TranslateAnimation(-12, 12, 0, 0);
  private String cameraPath;
  private int photoCount;

  public WeShopAlbumView(BaseActivity activity, AlbumCover cover, ArrayList selected)
  {
    super(activity);
    this.activity = activity;
    // Without a prior selection the list starts with only the type-3 entry. The immutable List.of
    // is copied into an ArrayList so it can be changed.
    this.photos = selected != null ? selected : new ArrayList(List.of(new AlbumItem(3, "")));
    setOrientation(VERTICAL);
    this.shakeAnimation.setDuration(60);
    this.shakeAnimation.setRepeatCount(4);
    // Names are lowercased before matching, so "IMG.JPG" is kept and "a.gif" is not. listFiles
    // returns null for a missing or unreadable folder, and then only the camera cell is shown.
    File[] files = cover == null ? null : new File(cover.path).listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(jpg|jpeg|png)"));
    // The null check in the condition covers both a null cover and a failed listing.
    for (int i = 0; files != null && i < files.length; i++)
    {
      this.selection.ids.add(files[i].getPath());
      this.selection.checked.add(contains(files[i].getPath()));
    }
    GridView grid = new GridView(activity);
    grid.setNumColumns(3);
    this.selectionAdapter = new SelectionAdapter();
    grid.setAdapter(this.selectionAdapter);
    // A height of 0 with weight 1 makes the grid take whatever height the bar and strip leave.
    addView(grid, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
    LinearLayout bottom = new LinearLayout(activity);
    bottom.setGravity(Gravity.CENTER_VERTICAL);
    this.countText = new TextView(activity);
    bottom.addView(this.countText);
    this.limitHint = new TextView(activity);
    this.limitHint.setText(R.string.album_limit_hint);
    this.limitHint.setTextColor(0xFFC62828);
    // The hint takes the free width between the count and the Done button.
    bottom.addView(this.limitHint, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
    Button done = new Button(activity);
    done.setText(R.string.button_done);
    done.setOnClickListener(v -> {
      // photos is passed as it stands, trailing entry included.
      activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", this.photos));
      activity.finish();
    });
    bottom.addView(done);
    addView(bottom, MATCH_PARENT, WRAP_CONTENT);
    GridView chosen = new GridView(activity);
    chosen.setNumColumns(5);
    this.gridAdapter = new AlbumAdapter(this);
    chosen.setAdapter(this.gridAdapter);
    // The strip has a fixed height of 160 pixels.
    addView(chosen, MATCH_PARENT, 160);
    // This must follow the creation of both adapters, because showCount uses each of them.
    showCount();
    // Replaces any listener the activity already had. A result for request 50001 adds the path
    // stored through setCameraPath.
    activity.activityResultListener = new ActivityResultListener()
    {
      @Override
      public void onActivityResult(int requestCode, int resultCode, Intent data)
      {
        // The camera's photo joins the chosen ones.
        if (requestCode == 50001 && resultCode == BaseActivity.RESULT_OK && cameraPath != null)
          add(cameraPath);
      }
    };
  }

  /**
   * Only type-1 entries are compared, so the trailing entry never matches.
   */
  private boolean contains(String path)
  {
    for (Object photo : this.photos)
      if (((AlbumItem)photo).type == 1 && ((AlbumItem)photo).id.equals(path))
        return true;
    return false;
  }

  private void add(String path)
  {
    // Inserts before the last entry. For [a, trailer], adding b gives [a, b, trailer]. An empty
    // list would make the index -1 and throw.
    this.photos.add(this.photos.size() - 1, new AlbumItem(1, path));
    showCount();
  }

  private void showCount()
  {
    // The number shown over 9 is whatever AlbumAdapter reports as its count.
    this.photoCount = this.gridAdapter.getCount();
    this.countText.setText(this.photoCount + "/9");
    this.gridAdapter.notifyDataSetChanged();
    this.selectionAdapter.notifyDataSetChanged();
  }

  /** The folder's photos with the camera first; a tap checks or unchecks one. */
  private final class SelectionAdapter extends BaseAdapter
  {
    @Override
    public int getCount()
    {
      // One more than the number of files, for the camera cell at position 0.
      return selection.ids.size() + 1;
    }

    @Override
    public Object getItem(int position)
    {
      // Position 0 is the camera and has no path; position p maps to file p - 1.
      return position == 0 ? null : selection.ids.get(position - 1);
    }

    @Override
    public long getItemId(int position)
    {
      return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent)
    {
      FrameLayout cell = new FrameLayout(activity);
      cell.setMinimumHeight(200);
      if (position == 0)
      {
        TextView camera = new TextView(activity);
        camera.setText(R.string.album_camera);
        camera.setGravity(Gravity.CENTER);
        camera.setBackgroundColor(0xFF37474F);
        camera.setTextColor(Color.WHITE);
        cell.addView(camera, MATCH_PARENT, 200);
        new AlbumViewHolder(WeShopAlbumView.this, camera);
        return cell;
      }
      String path = (String)selection.ids.get(position - 1);
      ImageView image = new ImageView(activity);
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
      activity.imageLoader.loadImage(activity, path, image, null, 0, 0, null, 5);
      cell.addView(image, MATCH_PARENT, 200);
      // A checked photo gets a translucent red overlay.
      if ((Boolean)selection.checked.get(position - 1))
        cell.setForeground(new android.graphics.drawable.ColorDrawable(0x66C62828));
      // The position is shifted by one to skip the camera cell, matching the selection index.
      cell.setOnClickListener(v -> toggle(position - 1));
      return cell;
    }
  }

  private void toggle(int index)
  {
    String path = (String)this.selection.ids.get(index);
    // Unchecking removes every entry whose id equals the path. The i-- keeps the element that
    // moves into the freed slot from being skipped.
    if ((Boolean)this.selection.checked.get(index))
    {
      this.selection.checked.set(index, false);
      for (int i = 0; i < this.photos.size(); i++)
        if (((AlbumItem)this.photos.get(i)).id.equals(path))
          this.photos.remove(i--);
    }
    else if (this.photos.size() >= 10)
    {
      this.limitHint.startAnimation(this.shakeAnimation);
      return;
    }
    else
    {
      this.selection.checked.set(index, true);
      // Inserted before the trailing entry, in the same way as add.
      this.photos.add(this.photos.size() - 1, new AlbumItem(1, path));
    }
    // Reached after unchecking or adding, but not after the refused case, which returns early.
    showCount();
  }

  /** The folder's photos, and which of them are chosen. */
  public static final class Selection
  {
    public final List ids = new ArrayList();
    /**
     * Holds a Boolean for each path in ids, true when that photo is chosen.
     */
    public final List checked = new ArrayList();
  }

  public static BaseActivity getActivity(WeShopAlbumView view)
  {
    return view.activity;
  }

  public static ArrayList getPhotos(WeShopAlbumView view)
  {
    return view.photos;
  }

  public static Animation getShakeAnimation(WeShopAlbumView view)
  {
    return view.shakeAnimation;
  }

  public static View getLimitHint(WeShopAlbumView view)
  {
    return view.limitHint;
  }

  public static String getCameraPath(WeShopAlbumView view)
  {
    return view.cameraPath;
  }

  public static void setCameraPath(WeShopAlbumView view, String path)
  {
    view.cameraPath = path;
  }

  public static Selection getSelection(WeShopAlbumView view)
  {
    return view.selection;
  }

  public static BaseAdapter getSelectionAdapter(WeShopAlbumView view)
  {
    return view.selectionAdapter;
  }

  public static void setPhotoCount(WeShopAlbumView view, int count)
  {
    view.photoCount = count;
  }

  public static TextView getCountText(WeShopAlbumView view)
  {
    return view.countText;
  }

  public static AlbumAdapter getGridAdapter(WeShopAlbumView view)
  {
    return view.gridAdapter;
  }
}
