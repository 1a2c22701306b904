/*
 * Drives the settings screen LockSetting001. Its backup row asks for a folder and writes the
 * stored tools to a .baf file there. Its restore row reads a picked file on a worker thread and
 * adds that file's tools to the database. Tests that need the default tools start MainActivity
 * first.
 */
package com.ixbenex.xdoublelock;

import android.app.AlertDialog;
import android.os.Environment;
import android.widget.GridView;

import com.ixbenex.xdoublelock.Activity.MainActivity;
import com.ixbenex.xdoublelock.Bean.SQL.BindBean;
import com.ixbenex.xdoublelock.Bean.SQL.BindBeanSqlUtil;
import com.ixbenex.xdoublelock.LockDev.LockSetting001;
import com.ixbenex.xdoublelock.Util.FileUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BackupTest extends AppTest {

    /**
     * The tests expect this folder to start empty; the backup test asserts that it afterwards
     * holds exactly one file.
     */
    private final File root = Environment.getExternalStorageDirectory();

    private LockSetting001 backup(int row) {
        LockSetting001 activity = start(LockSetting001.class, null);
        activity.findViewById(row).performClick();
        return activity;
    }

    /** The restore runs on a worker thread: waits for its toast. */
    private static String restoreToast() throws InterruptedException {
        // Polls up to 200 times at 10 ms, about two seconds. Each round idles the main looper so
        // the toast posted by the worker gets shown. Returns null if no toast appeared.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void backupWritesEveryToolToAFileInTheChosenFolder() {
        main();
        backup(R.id.id_savefile_layout);
        // Row 0 of the picker chooses the folder, here the storage root itself.
        pick(0);
        File[] files = root.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("双击锁屏备份文件\\d+\\.baf"));
        assertEquals("备份成功：" + files[0].getAbsolutePath(), toast());
        // Every stored tool's bind ID must appear in the file text.
        String json = FileUtils.readFileToString(files[0]);
        for (BindBean bindBean : BindBeanSqlUtil.getInstance().searchAll()) {
            assertTrue(json.contains(bindBean.getBindID()));
        }
    }

    @Test
    public void cancellingTheFolderShowsThePickersMessage() {
        backup(R.id.id_savefile_layout);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("已取消选择", toast());
    }

    @Test
    public void restoreAddsTheFilesToolsToTheGrid() throws Exception {
        ActivityController<MainActivity> controller = main();
        backup(R.id.id_savefile_layout);
        pick(0);
        // Empties the database after the backup, so every tool found later came from the file.
        for (BindBean bindBean : BindBeanSqlUtil.getInstance().searchAll()) {
            BindBeanSqlUtil.getInstance().delByID(bindBean.getBindID());
        }
        // Drops the backup's toast so that restoreToast waits for the restore's own toast.
        ShadowToast.reset();
        backup(R.id.id_backfile_layout);
        pick(0);
        assertEquals("数据恢复成功", restoreToast());
        // The five tools come back. After a pause and resume of MainActivity, the grid holds six
        // cells for them.
        assertEquals(5, BindBeanSqlUtil.getInstance().searchAll().size());
        controller.pause().resume();
        assertEquals(6, ((GridView) controller.get().findViewById(R.id.id_gridview)).getAdapter().getCount());
    }

    @Test
    public void aFileThatIsNoBackupRestoresNothing() throws Exception {
        main();
        // Plain text in a .baf file; the restore picker offers it as row 0.
        FileUtils.saveStringToFile("not a backup", new File(root, "x.baf"));
        backup(R.id.id_backfile_layout);
        pick(0);
        assertEquals("数据恢复失败", restoreToast());
        // The failed restore leaves the five tools from MainActivity's start untouched.
        assertEquals(5, BindBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void titleBackClosesTheScreen() {
        LockSetting001 activity = start(LockSetting001.class, null);
        activity.findViewById(android.R.id.home).performClick();
        assertTrue(activity.isFinishing());
    }
}
