/*
 * Handles the album's camera button. When the photo list is full it refuses. Otherwise it prepares
 * a fixed output file on external storage, records its path in the album view, and starts the
 * system camera with request code 50001 so the photo is written there. Without mounted storage it
 * shows the storage state instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraClickListener implements View.OnClickListener
{

    /**
     * 构造方法
     *
     * @param holder AlbumViewHolder
     */
    CameraClickListener(AlbumViewHolder holder)
    {
        holder_ = holder;
    }

    /**
     * 事件处理
     *
     * @param v View
     */
    @Override
    public final void onClick(View v)
    {
        // At 10 or more list entries no photo is taken: the limit hint shakes with the album
        // view's animation and the method returns.
        if (WeShopAlbumView.getPhotos(holder_.albumView).size() >= 10) {
            // 到达数量上限，晃动提示信息
            Animation animation = WeShopAlbumView.getShakeAnimation(holder_.albumView);
            WeShopAlbumView.getLimitHint(holder_.albumView).startAnimation(animation);
            return;
        }
        // 打开相机
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // 创建拍照图片
            String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            // The file lies in the app's folder on external storage, for example
            // <storage>/Android/data/<package>/files/camera.jpg, so every capture targets the same
            // path.
            String path =
                sdPath + File.separatorChar + "Android/data" + "/" + WeShopAlbumView.getActivity(holder_.albumView).getPackageName() + "/files/camera.jpg";
            WeShopAlbumView.setCameraPath(holder_.albumView, path);
            File cameraFile = new File(WeShopAlbumView.getCameraPath(holder_.albumView));
            try {
                if (!cameraFile.exists()) {
                    // Parent folders are created before the file; an IOException is only logged,
                    // and the camera still starts with the same URI.
                    cameraFile.getParentFile().mkdirs();
                    cameraFile.createNewFile();
                }
            }
            catch (IOException e) {
                ApiClient.logError("ZhuiDebug", "Could not create file.", e);
            }
            ApiClient.log("ZhuiDebug", WeShopAlbumView.getCameraPath(holder_.albumView));
            Uri uri = Uri.fromFile(cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            WeShopAlbumView.getActivity(holder_.albumView).startActivityForResult(intent, 50001);
        } else {
            // Any state other than mounted, such as read-only storage, shows a cancelable dialog
            // whose message ends with the raw state string.
            AlertDialog.Builder builder =
                new AlertDialog.Builder(WeShopAlbumView.getActivity(holder_.albumView)).setMessage(WeShopAlbumView.getActivity(holder_.albumView).getString(R.string.camera_state) + state).setCancelable(true);
            builder.create().show();
        }
    }

    private AlbumViewHolder holder_;
}
