/*
 * Launches MainActivity without the debuggable flag that AppTest sets. It renders the window's
 * decor view into a PNG through native graphics and expects the activity to be finishing
 * afterwards.
 */
package com.ixbenex.xdoublelock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixbenex.xdoublelock.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;

/**
 * The start: launches MainActivity as the launcher does, as the app is built (a release build),
 * draws its window to target/main-screen.png and prints what became of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void releaseBuildExitsOnTheSignatureCheck() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        // Takes the decor view's laid-out size; setup() has made the window visible, and a zero
        // width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target folder must exist relative to the working directory, or opening the stream
        // throws FileNotFoundException.
        FileOutputStream out = new FileOutputStream("target/main-screen.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("MainActivity drawn to target/main-screen.png; finishing: " + activity.isFinishing()
                + " (a release build closes when the signature check refuses)");
        assertTrue(activity.isFinishing());
    }
}
