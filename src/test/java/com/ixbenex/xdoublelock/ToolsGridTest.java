/*
 * Robolectric tests of the tool grid on MainActivity. Each test taps a cell, chooses from the
 * dialogs that follow, and checks both the cell the grid draws and the rows BindBeanSqlUtil
 * returns. A new activity controller is made before each test. In a fresh store, cells 0 to 4 hold
 * the five seeded tools and cell 5 is the add tile that leads to BindFloatActivity. Helpers wrap
 * the repeated steps: menu() taps a cell and passes an item index to pick(), type() fills a
 * dialog's edit text and presses the positive button, and photo() writes a red 300x200 PNG into
 * DCIM for the image pickers to list.
 */
package com.ixbenex.xdoublelock;

import android.accessibilityservice.AccessibilityService;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbenex.xdoublelock.AD.LockAccessibilityService;
import com.ixbenex.xdoublelock.Activity.MainActivity;
import com.ixbenex.xdoublelock.Bean.SQL.BindBean;
import com.ixbenex.xdoublelock.Bean.SQL.BindBeanSqlUtil;
import com.ixbenex.xdoublelock.DoubleBindAction.BindFloatActivity;
import com.ixbenex.xdoublelock.Util.ImgUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ToolsGridTest extends AppTest {

    private ActivityController<MainActivity> ctl;

    @Before
    public void open() {
        ctl = main();
    }

    // the row as the grid shows it, so a row left stale after a change fails
    private View row(int i) {
        // idle() runs before the read so work posted to the looper has reached the grid.
        // getChildAt gives null for a position that has no child view.
        idle();
        return ((GridView) ctl.get().findViewById(R.id.id_gridview)).getChildAt(i);
    }

    private static String name(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void menu(int i, int item) {
        row(i).performClick();
        pick(item);
    }

    private static List<BindBean> db() {
        return BindBeanSqlUtil.getInstance().searchAll();
    }

    private BindFloatActivity add(int tool) {
        // In a fresh store, cell 5, one past the five seeded tools, is the add tile.
        row(5).performClick();
        Intent intent = next();
        assertEquals(BindFloatActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent is handed to start(), so the add screen is built from exactly what
        // the grid sent.
        BindFloatActivity add = start(BindFloatActivity.class, intent);
        ListView list = add.findViewById(R.id.id_listview);
        // performItemClick needs the item's view, so it is fetched from the adapter with tool as
        // both position and id. tool is therefore the list index of the tool to add; for example,
        // 1 adds WxZxing in addedToolShowsThenTheSixthNeedsVip.
        list.performItemClick(list.getAdapter().getView(tool, null, list), tool, tool);
        return add;
    }

    /**
     * The current dialog's custom view must be an EditText, or the cast throws.
     */
    private static void type(String text) {
        ((EditText) shadowOf(dialog()).getView()).setText(text);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    private static String photo() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        // The image is deliberately not square, at 300 by 200, and filled red.
        // pictureToolNeedsItsDetailThenShowsIt expects the 300-pixel width back in the picture it
        // shows.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // The file name is fixed, so repeated calls overwrite the same file.
        File file = new File(dir, "p.png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }

    @Test
    public void addTileNeedsTheNetwork() {
        // With no active network, tapping the add tile must only toast and start no activity.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row(5).performClick();
        assertEquals("请先打开网络", toast());
        assertNull(next());
    }

    @Test
    public void addedToolShowsThenTheSixthNeedsVip() {
        // Picking a tool must finish the add screen. The test then pauses and resumes MainActivity
        // before reading cell 5, where the new tool follows the five seeded ones.
        assertTrue(add(1).isFinishing());
        ctl.pause().resume();
        assertEquals("微信扫一扫", name(row(5), R.id.id_action_name));
        assertEquals("WxZxing", db().get(5).getBindActionType());
        // With six tools stored, the add tile has moved to cell 6. Tapping it must show the
        // membership message and start nothing.
        row(6).performClick();
        assertEquals("请开通会员后再使用哦 ！", shadowOf(dialog()).getMessage());
        assertNull(next());
    }

    @Test
    public void addingThePictureToolAsksForItsDetail() throws Exception {
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES);
        String path = photo();
        // Index 4 of the add list is the picture tool. Choosing it stores nothing yet: the store
        // keeps 5 rows until the detail is typed and an image is picked.
        BindFloatActivity add = add(4);
        assertEquals(5, db().size());
        type("票");
        pick(0);
        assertTrue(add.isFinishing());
        // The chosen file's path becomes the value of the new sixth row.
        assertEquals(path, db().get(5).getMValueBean().getValue());
    }

    @Test
    public void lockNeedsTheAccessibilityService() {
        // menu(0, 0) runs the first action of the lock tool in cell 0. Without the service, it
        // toasts and opens accessibility settings. After setupService, the same action must
        // perform GLOBAL_ACTION_LOCK_SCREEN on that service.
        menu(0, 0);
        assertEquals("请先开启无障碍服务", toast());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, next().getAction());
        LockAccessibilityService service = Robolectric.setupService(LockAccessibilityService.class);
        menu(0, 0);
        assertTrue(shadowOf(service).getGlobalActionsPerformed().contains(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN));
    }

    @Test
    public void scannersOpenTheirAppOnlyWhenInstalled() {
        // Package names and display names for the three scanners in cells 1 to 3, listed in the
        // same order as the cells.
        String[] pkg = {"com.tencent.mm", "com.eg.android.AlipayGphone", "com.sankuai.meituan"}, names = {"微信", "支付宝", "美团"};
        for (int i = 0; i < 3; i++) {
            // Each scanner first toasts that its app is missing. Once the package is installed in
            // the shadow package manager, the same action must send an intent aimed at that
            // package.
            menu(i + 1, 0);
            assertEquals("请先安装" + names[i], toast());
            PackageInfo info = new PackageInfo();
            info.packageName = pkg[i];
            shadowOf(app.getPackageManager()).installPackage(info);
            menu(i + 1, 0);
            assertEquals(pkg[i], next().getPackage());
        }
    }

    @Test
    public void renameChangesRowAndStore() {
        // The row view is taken before the rename, so the name check reads the very view object
        // obtained here.
        View row = row(0);
        row.performClick();
        pick(1);
        type("锁");
        assertEquals("锁", name(row, R.id.id_action_name));
        assertEquals("锁", db().get(0).getBindName());
    }

    @Test
    public void iconFromCameraAlbumAppOrEditor() throws Exception {
        shadowOf(app).grantPermissions(CAMERA, READ_MEDIA_IMAGES);
        photo();
        // Cell 0's icon sources 0 to 3 are tried in turn, and sources 1 and 2 open a further list
        // whose first entry is picked. Every round must store an icon string different from the
        // previous one. Every source except 2 must decode through ImgUtil.stringToBitMap to a
        // bitmap 100 pixels wide.
        for (int pos = 0; pos < 4; pos++) {
            String old = db().get(0).getBindIcon();
            menu(0, 2);
            pick(pos);
            if (pos == 1 || pos == 2) pick(0);
            String icon = db().get(0).getBindIcon();
            assertNotEquals(old, icon);
            if (pos != 2) assertEquals(100, ImgUtil.stringToBitMap(icon).getWidth());
        }
    }

    @Test
    public void deleteRemovesRowAndStore() {
        // Item 3 deletes cell 1, and the tools behind it move up one. Cell 1 and store row 1 then
        // hold ZfbZxing, and the store drops from 5 rows to 4.
        menu(1, 3);
        assertEquals("支付宝扫一扫", name(row(1), R.id.id_action_name));
        assertEquals(4, db().size());
        assertEquals("ZfbZxing", db().get(1).getBindActionType());
    }

    @Test
    public void pictureToolNeedsItsDetailThenShowsIt() throws Exception {
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES);
        photo();
        row(0).performClick();
        // The lock tool's menu has four items, so item index 4, used below on cell 4, is one only
        // the picture tool's menu has.
        assertEquals(4, dialog().getListView().getAdapter().getCount());
        // Cell 4 is the SYSTEM_IMG tool. Running it before a picture is chosen must only toast.
        menu(4, 0);
        assertEquals("请先编辑属性，选择一张图片", toast());
        // Item 4 edits the tool: the typed text becomes the detail, then pick(0) takes the first
        // image listed. The detail must show on the cell and be stored as the remark.
        menu(4, 4);
        type("票");
        pick(0);
        assertEquals("票", name(row(4), R.id.id_action_detail));
        assertEquals("票", db().get(4).getMValueBean().getRemark());
        // Running the tool now shows the picture in a dialog, and its bitmap keeps the full
        // 300-pixel width from photo().
        menu(4, 0);
        ImageView image = (ImageView) shadowOf(dialog()).getView();
        assertEquals(300, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }
}
