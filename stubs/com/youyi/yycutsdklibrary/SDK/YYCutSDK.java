// Stand-in for the maker's image cutting library (not served by any registry): centre square crop.
package com.youyi.yycutsdklibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * isSave and shape are not read: the centre square is always saved as a cache JPEG, and an
 * unreadable path gives false with nulls.
 */
public class YYCutSDK {
    private static final YYCutSDK INSTANCE = new YYCutSDK();
    private Context mContext;

    public static YYCutSDK getInstance(Context context) {
        INSTANCE.mContext = context;
        return INSTANCE;
    }

    public enum CutShape { Squar }

    public interface OnYYCutListener {
        void result(boolean isSucess, String path, Bitmap bitmap);
    }

    public void cut(String path, boolean isSave, CutShape shape, OnYYCutListener listener) {
        Bitmap src = path == null ? null : BitmapFactory.decodeFile(path);
        if (src == null) {
            listener.result(false, null, null);
            return;
        }
        int side = Math.min(src.getWidth(), src.getHeight());
        Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - side) / 2,
                (src.getHeight() - side) / 2, side, side);
        File file = new File(mContext.getCacheDir(), "cut_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            listener.result(false, null, null);
            return;
        }
        listener.result(true, file.getPath(), square);
    }
}
