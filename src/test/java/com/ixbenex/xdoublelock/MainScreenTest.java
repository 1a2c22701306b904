/*
 * Robolectric tests of the main screen: the tools stored on a first run, the tip panel, the
 * drawer, and a long press on the drawer's left view. Each test gets MainActivity through main(),
 * then checks its views and the rows BindBeanSqlUtil returns. Calling main() a second time gives
 * another activity, which is how the tests check that stored rows and a dismissed tip outlast the
 * first activity.
 */
package com.ixbenex.xdoublelock;

import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.GridView;

import com.ixbenex.xdoublelock.Activity.MainActivity;
import com.ixbenex.xdoublelock.Bean.SQL.BindBean;
import com.ixbenex.xdoublelock.Bean.SQL.BindBeanSqlUtil;
import com.ixbenex.xdoublelock.LockDev.LockSetting001;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTest {

    @Test
    public void firstRunAddsTheFiveToolsOnce() {
        MainActivity activity = main().get();
        List<BindBean> list = BindBeanSqlUtil.getInstance().searchAll();
        // Expected order of the five seeded tools: row i must carry types[i] as its action type
        // and i as its sort number.
        String[] types = {"TOOL_LOCK_REAL", "WxZxing", "ZfbZxing", "MtZxing", "SYSTEM_IMG"};
        assertEquals(5, list.size());
        for (int i = 0; i < 5; i++) {
            assertEquals(types[i], list.get(i).getBindActionType());
            assertEquals(i, list.get(i).getSortNum());
        }
        // The grid has one cell more than the stored tools, so 5 rows give a count of 6. The extra
        // cell is the add tile that ToolsGridTest taps at position 5.
        assertEquals(6, ((GridView) activity.findViewById(R.id.id_gridview)).getAdapter().getCount());
        // A second main() must not seed again, so the table stays at 5 rows rather than 10.
        main();
        assertEquals(5, BindBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void dismissedTipStaysHidden() {
        MainActivity activity = main().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_tip_layout).getVisibility());
        activity.findViewById(R.id.id_know).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.id_tip_layout).getVisibility());
        // The check uses a fresh activity, so it passes only if the dismissal was stored and not
        // just applied to the first activity's view.
        assertEquals(View.GONE, main().get().findViewById(R.id.id_tip_layout).getVisibility());
    }

    @Test
    public void titleBackOpensTheDrawer() {
        MainActivity activity = main().get();
        activity.findViewById(android.R.id.home).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.id_drawlayout);
        View decor = activity.getWindow().getDecorView();
        // Opening the drawer animates. Each round advances the main looper by 50 ms, draws the
        // decor and idles, for up to 40 rounds (2 s of looper time), and stops once the drawer
        // reports open. Drawing matters because it calls computeScroll on the views, and that is
        // where DrawerLayout advances its settle.
        for (int i = 0; i < 40 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The bitmap takes the decor's size, so the decor must already be laid out;
            // createBitmap throws on a width or height of 0.
            decor.draw(new Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            idle();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void debugLongPressOnTheDrawerOpensBackup() {
        // The intent from next() must name LockSetting001 as its target class.
        main().get().findViewById(R.id.id_left).performLongClick();
        assertEquals(LockSetting001.class.getName(), next().getComponent().getClassName());
    }
}
