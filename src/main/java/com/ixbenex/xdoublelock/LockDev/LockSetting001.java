/*
 * Backs up and restores the stored BindBean records. The save row opens a folder picker, and
 * zipFileData() writes every row from BindBeanSqlUtil.searchAll() as a Gson JSON array into a new
 * .baf file in that folder. The restore row opens a file picker filtered to "baf"; a background
 * thread then reads the first chosen file, parses it into BindBean objects and passes them to
 * BindBeanSqlUtil.addList(). onCreate must run initView() before attaching listeners, because the
 * view fields stay null until then.
 */
package com.ixbenex.xdoublelock.LockDev;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.ixbenex.xdoublelock.Activity.BaseActivity;
import com.ixbenex.xdoublelock.Bean.SQL.BindBean;
import com.ixbenex.xdoublelock.Bean.SQL.BindBeanSqlUtil;
import com.ixbenex.xdoublelock.R;
import com.ixbenex.xdoublelock.Util.FileUtils;
import com.ixbenex.xdoublelock.Util.TimeUtils;
import com.youyi.yyfilepickerlibrary.SDK.YYPickSDK;
import com.youyi.yyviewsdklibrary.ArrayGson;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class LockSetting001 extends BaseActivity {
    TitleBarView mIdSettingTitle;
    MyNameDetailView mIdSavefileLayout;
    MyNameDetailView mIdBackfileLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bat_setting);
        // findViewById only finds views after setContentView has run, and the listener calls below
        // dereference these fields, so this order is required.
        initView();
        mIdSavefileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                saveFileMethod();
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });
        mIdBackfileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                backFileData();
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });

        init();
    }

    private void saveFileMethod() {
        // Only a successful pick (status true) reaches zipFileData(); otherwise the picker's info
        // text is shown and nothing is written.
        YYPickSDK.getInstance(LockSetting001.this).choseFolder(new YYPickSDK.OnFolderListener() {
            @Override
            public void result(boolean status, String info, String path) {
                if (status) {
                    zipFileData(path);
                } else {
                    ToastUtil.err(info);
                }
            }
        });
    }

    private void zipFileData(String path) {
        try {
            File pathFile = new File(path);
            if (!pathFile.exists()) {
                pathFile.mkdirs();
            }
            // The ".baf" extension matches the filter in backFileData(), so files written here are
            // the ones the restore picker offers.
            File saveFile = new File(pathFile, "双击锁屏备份文件" + TimeUtils.getPayID() + ".baf");
            if (!saveFile.exists()) {
                new File(saveFile.getParent()).mkdirs();
                saveFile.createNewFile();
            }
            // An empty table still produces a file, holding the JSON text [].
            List<BindBean> list = BindBeanSqlUtil.getInstance().searchAll();
            FileUtils.saveStringToFile(new Gson().toJson(list), saveFile);
            ToastUtil.success("备份成功："+saveFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.err("备份失败！");
        }
    }

    private void backFileData() {
        YYPickSDK.getInstance(LockSetting001.this).choseFile("baf", 1, true, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean status, String info, List<String> paths) {
                if (status) {
                    // A null or empty result does nothing and shows no message; when several paths
                    // come back, only the first is used.
                    if (paths != null && paths.size() > 0) {
                        String filePath = paths.get(0);
                        // Reading, parsing and inserting run on a new Thread, off the picker
                        // callback's thread.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                String json = FileUtils.readFileToString(new File(filePath));
                                List<BindBean> bindBeans = new ArrayGson().fromJsonList(json, BindBean.class);
                                // A null parse result takes the failure branch and leaves the
                                // database untouched.
                                if (bindBeans != null) {
                                    // Nothing in this method deletes existing rows before the
                                    // parsed list is handed to addList().
                                    BindBeanSqlUtil.getInstance().addList(bindBeans);
                                    ToastUtil.success("数据恢复成功");
                                } else {
                                    ToastUtil.err("数据恢复失败");
                                }
                            }
                        }.start();
                    }
                } else {
                    ToastUtil.err(info);
                }
            }
        });
    }

    private void init() {
        // Only the back button acts, closing this screen; menu and title taps are ignored.
        mIdSettingTitle.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Binds the title bar and the save and restore rows from the bat_setting layout by id.
     */
    private void initView() {
        mIdSettingTitle = findViewById(R.id.id_setting_title);
        mIdSavefileLayout = findViewById(R.id.id_savefile_layout);
        mIdBackfileLayout = findViewById(R.id.id_backfile_layout);
    }
}
