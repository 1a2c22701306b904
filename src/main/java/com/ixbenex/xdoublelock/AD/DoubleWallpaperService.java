/*
 * Draws the saved wallpaper picture on the home screen and turns a double tap into a screen lock.
 * Each engine redraws when its surface changes or becomes visible, and it decodes the picture from
 * the DoubleUtils preference each time, so a new capture shows at the next redraw. Touches reach
 * the gesture detector only because onCreate switches touch events on.
 */
package com.ixbenex.xdoublelock.AD;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.ixbenex.xdoublelock.Util.ImgUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * The live wallpaper: shows the wallpaper picture saved by DoubleUtils.open, and a double tap on it
 * locks the screen.
 */
public class DoubleWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new DoubleEngine();
    }

    class DoubleEngine extends Engine {

        /**
         * Each engine has its own detector, so a preview engine and the live one count taps
         * separately.
         */
        private final GestureDetector mDetector = new GestureDetector(DoubleWallpaperService.this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // lock() is false while the accessibility service isn't running; the user is then
                // asked to turn it on.
                if (!LockAccessibilityService.lock()) {
                    ToastUtil.warning("请先开启无障碍服务");
                }
                // Returning true marks the double tap as handled.
                return true;
            }
        });

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this the engine gets no touch events, and double taps never arrive.
            setTouchEventsEnabled(true);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            mDetector.onTouchEvent(event);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                draw();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            draw();
        }

        private void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            // lockCanvas returns null while the surface isn't ready; drawing then waits for the
            // next visibility or size change.
            if (canvas == null) {
                return;
            }
            Bitmap bitmap = ImgUtil.stringToBitMap(DoubleUtils.getSaveBitmap(DoubleWallpaperService.this));
            if (bitmap == null) {
                canvas.drawColor(Color.BLACK);
            } else {
                // The picture is stretched over the whole surface and its aspect ratio is not
                // kept: a 1080x2400 picture on a 1080x2340 surface is squeezed vertically.
                canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            }
            // Posting releases the locked canvas, so every path past the null check must reach
            // this line.
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
