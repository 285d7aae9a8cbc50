/*
 * Background task that loads the HTML-mode popup icon from a URL and caches a scaled PNG in the
 * app's private files. doInBackground reads the cached file, or downloads and scales the image.
 * onPostExecute, on the UI thread, shows the icon, makes it clickable when linkMode is 0, and
 * marks the popup loaded. It counts down the shared latch after every run, even when loading
 * failed, so a waiter on that latch is released either way.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2880658.HtmlModeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

 public final class IconLoaderTask extends
         AsyncTask<String, Integer, Bitmap> {
 	final HtmlModeActivity activity;
     private Context context;
     private ImageView imageView;
     ArrayList items;

     public IconLoaderTask(HtmlModeActivity activity, Context context,
             ImageView imageView, ArrayList items) {
         this.activity = activity;
         this.context = context;
         this.imageView = imageView;
         this.items = items;
     }

     @Override
     protected Bitmap doInBackground(String... params) {
         return loadIcon(params);
     }

     @Override
     protected void onPostExecute(Bitmap result) {
         if (null != result) {
             this.imageView.setImageBitmap(result);

             if (this.activity.popupConfig.linkMode == 0) {
                 this.imageView.setOnClickListener(new IconClickListener(
                         this));
             }

             HtmlModeActivity.setPopupLoaded(this.activity, true);
         }

         HtmlModeActivity.getLatch().countDown();
     }

     // 加载图片.
     private Bitmap loadIcon(String... param) {
         Bitmap icon = null;
         try {
             String url = param[0];
             // The cache name comes from a hash of the URL, so each URL maps to one file, and a
             // new URL is downloaded again.
             String iconPath = "ZHUI_ICONCACHE_"
                     + DisplayUtil.hashKey(url)
                     + ".png";
             File cache = this.activity.getFileStreamPath(iconPath);

             if (cache.exists()) {
                 icon = BitmapFactory.decodeFile(cache
                         .getAbsolutePath());
             } else {
                 Bitmap iconRaw = HttpClient.loadBitmap(this.context, url);
                 int height = iconRaw.getHeight();
                 int width = iconRaw.getWidth();

                 // The icon is scaled to 60% of the screen width, keeping its aspect ratio. A
                 // 500x250 image on a 1080-pixel-wide screen becomes 648x324.
                 int newWidth = this.activity.getWindowManager()
                         .getDefaultDisplay().getWidth() * 60 / 100;
                 int newHeight = newWidth * height / width;

                 icon = Bitmap.createScaledBitmap(iconRaw, newWidth,
                         newHeight, true);

                 // The raw download is recycled once the scaled copy exists. The file stores the
                 // scaled size, so a cache hit needs no scaling.
                 iconRaw.recycle();

                 FileOutputStream fileout = this.activity.openFileOutput(
                         iconPath, Context.MODE_PRIVATE);

                 icon.compress(Bitmap.CompressFormat.PNG, 90, fileout);
                 fileout.close();
             }

             return icon;
         } catch (Exception e) {
             // Any failure is printed, and the icon is returned as it stood: null if the failure
             // came before scaling, which onPostExecute skips.
             e.printStackTrace();
         }

         return icon;
     }
 }
