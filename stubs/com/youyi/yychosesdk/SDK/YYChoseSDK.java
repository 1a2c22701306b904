// Stand-in for the maker's photo chooser library (not served by any registry): picks an image from
// DCIM/Pictures; the camera is a device and is not rebuilt, camera() just writes one plain grey photo.
package com.youyi.yychosesdk.SDK;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.youyi.yychosesdk.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Each getInstance call points the one shared instance at the given context, which the dialog and
 * cache folder then use. chosePic lists jpg, jpeg, png and webp files under DCIM and Pictures. It
 * does not read isOriginal or maxCount, returns one photo with isOriginal true, and calls onCancel
 * when the dialog is cancelled.
 */
public class YYChoseSDK {
    private static final YYChoseSDK INSTANCE = new YYChoseSDK();
    private Context mContext;

    public static YYChoseSDK getInstance(Context context) {
        INSTANCE.mContext = context;
        return INSTANCE;
    }

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photos, boolean isOriginal);

        void onCancel();
    }

    public void chosePic(boolean isOriginal, int maxCount, final OnSelectListener listener) {
        final List<File> files = new ArrayList<>();
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = files.get(i).getName();
        }
        new AlertDialog.Builder(mContext).setTitle("选择图片")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onResult(one(files.get(which).getPath()), true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    public void camera(OnSelectListener listener) {
        File dir = mContext.getExternalCacheDir();
        if (dir == null) dir = mContext.getCacheDir();
        File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            listener.onCancel();
            return;
        }
        listener.onResult(one(file.getPath()), true);
    }

    private static ArrayList<Photo> one(String path) {
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(path));
        return photos;
    }

    private static void findImages(File dir, List<File> out) {
        File[] list = dir.listFiles();
        if (list == null) return;
        for (File f : list) {
            if (f.isDirectory()) {
                findImages(f, out);
            } else if (f.getName().matches("(?i).*\\.(jpg|jpeg|png|webp)")) {
                out.add(f);
            }
        }
    }
}
