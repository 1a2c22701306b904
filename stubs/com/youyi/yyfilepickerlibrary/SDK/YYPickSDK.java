// Stand-in for the maker's file picker library (not served by any registry): picks a folder or a file.
package com.youyi.yyfilepickerlibrary.SDK;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * choseFolder offers only the storage root and its direct subfolders. choseFile searches all
 * storage for the extension, ignoring case, but does not read maxCount or showHidden and returns
 * one path. Cancelling gives status false and a null path.
 */
public class YYPickSDK {
    private static final YYPickSDK INSTANCE = new YYPickSDK();
    private Context mContext;

    public static YYPickSDK getInstance(Context context) {
        INSTANCE.mContext = context;
        return INSTANCE;
    }

    public interface OnFolderListener {
        void result(boolean status, String info, String path);
    }

    public interface OnPickListener {
        void result(boolean status, String info, List<String> paths);
    }

    public void choseFolder(OnFolderListener listener) {
        File root = Environment.getExternalStorageDirectory();
        List<String> names = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        names.add(root.getPath());
        paths.add(root.getPath());
        File[] subs = root.listFiles();
        if (subs != null) {
            Arrays.sort(subs);
            for (File f : subs) {
                if (f.isDirectory()) {
                    names.add(f.getName());
                    paths.add(f.getPath());
                }
            }
        }
        show("选择文件夹", names, paths, listener, null);
    }

    public void choseFile(String ext, int maxCount, boolean showHidden, OnPickListener listener) {
        List<String> names = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        find(Environment.getExternalStorageDirectory(), "." + ext.toLowerCase(), names, paths);
        show("选择文件", names, paths, null, listener);
    }

    private static void find(File dir, String end, List<String> names, List<String> paths) {
        File[] list = dir.listFiles();
        if (list == null) return;
        for (File f : list) {
            if (f.isDirectory()) {
                find(f, end, names, paths);
            } else if (f.getName().toLowerCase().endsWith(end)) {
                names.add(f.getName());
                paths.add(f.getPath());
            }
        }
    }

    // Exactly one of the two listeners is given.
    private void show(String title, List<String> names, final List<String> paths,
                      final OnFolderListener folder, final OnPickListener pick) {
        new AlertDialog.Builder(mContext).setTitle(title)
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String path = paths.get(which);
                        if (folder != null) {
                            folder.result(true, "", path);
                        } else {
                            pick.result(true, "", new ArrayList<>(Arrays.asList(path)));
                        }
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
                        if (folder != null) {
                            folder.result(false, "已取消选择", null);
                        } else {
                            pick.result(false, "已取消选择", null);
                        }
                    }
                })
                .show();
    }
}
