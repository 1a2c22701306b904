/*
 * Lists every ToolEnum constant and adds the tapped one to the grid. A tool without a detail is
 * stored at once and the screen closes; SYSTEM_IMG goes through ActionEditSDK first and is stored
 * only when the editing returns a bean.
 */
package com.ixbenex.xdoublelock.DoubleBindAction;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixbenex.xdoublelock.Activity.BaseActivity;
import com.ixbenex.xdoublelock.Bean.SQL.BindBean;
import com.ixbenex.xdoublelock.Bean.SQL.BindBeanSqlUtil;
import com.ixbenex.xdoublelock.R;
import com.ixbenex.xdoublelock.Util.EditDialogUtil;
import com.ixbenex.xdoublelock.Util.ImgUtil;
import com.ixbenex.xdoublelock.Util.TimeUtils;
import com.ixbenex.xdoublelock.wxapi.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the tools; the one picked is added to the grid (a tool with a detail is edited first).
 */
public class BindFloatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_float);
        initTitleBar(null);
        List<EditDialogUtil.MenuBean> list = new ArrayList<>();
        // Rows follow ToolEnum.values() order, which lets a tapped position index straight back
        // into values().
        for (ToolEnum toolEnum : ToolEnum.values()) {
            // The menu's detail text stays null.
            list.add(new EditDialogUtil.MenuBean(toolEnum.getActionImg(), toolEnum.getActionName(), null));
        }
        ListView listView = findViewById(R.id.id_listview);
        listView.setAdapter(EditDialogUtil.menuAdapter(this, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addTool(ToolEnum.values()[position]);
            }
        });
    }

    private void addTool(ToolEnum toolEnum) {
        // Type and action type are both the enum name. sortNum is the current row count, so the
        // new tool goes last, fourth when three exist. The icon is the tool's drawable as a Base64
        // PNG.
        BindBean bindBean = new BindBean(null, toolEnum.toString(), toolEnum.getActionName(), ImgUtil.bitmapToString(BitmapFactory.decodeResource(getResources(), toolEnum.getActionImg())), toolEnum.toString(), BindBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.createActionID(), PhoneUtil.getAPPVersionCode(), PhoneUtil.getAPPVersionName(), null);
        if (!toolEnum.isHasDetail()) {
            // add also fills in the bean's new id.
            BindBeanSqlUtil.getInstance().add(bindBean);
            finish();
            return;
        }
        ActionEditSDK.getInstance().addTool(this, toolEnum, bindBean, new ActionEditSDK.OnBindBeanListener() {
            @Override
            public void result(BindBean bindBean) {
                // Null means the user cancelled; the screen stays open so another tool can be
                // picked.
                if (bindBean != null) {
                    BindBeanSqlUtil.getInstance().add(bindBean);
                    finish();
                }
            }
        });
    }
}
