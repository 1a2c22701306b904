/*
 * Runs the two-step editing of a tool's detail. A dialog takes the remark, prefilled from any
 * existing detail, and then, once storage permission is granted, the picker supplies one picture.
 * The listener gets the same bean with a new ValueBean, or null after any cancel or refusal. The
 * bean is changed only on success.
 */
package com.ixbenex.xdoublelock.DoubleBindAction;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.ixbenex.xdoublelock.Bean.SQL.BindBean;
import com.ixbenex.xdoublelock.Bean.SQL.ValueBean;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;

import java.util.ArrayList;

/**
 * Edits the detail of a tool (SYSTEM_IMG: a remark and the picture it shows).
 */
public class ActionEditSDK {

    private static final ActionEditSDK ourInstance = new ActionEditSDK();

    public static ActionEditSDK getInstance() {
        return ourInstance;
    }

    private ActionEditSDK() {
    }

    /**
     * Hands back the bean with its new detail, or null when the user cancels.
     */
    public void addTool(final Context context, ToolEnum toolEnum, final BindBean bindBean, final OnBindBeanListener onBindBeanListener) {
        // The field is made before the dialog so that the positive button can read its text later.
        final EditText editText = new EditText(context);
        editText.setHint("请输入备注");
        if (bindBean.getMValueBean() != null) {
            editText.setText(bindBean.getMValueBean().getRemark());
        }
        // The dialog can't be cancelled, so it closes only through one of its two buttons, and
        // each button leads to a listener call.
        new AlertDialog.Builder(context).setTitle(toolEnum.getActionName()).setView(editText).setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBindBeanListener.result(null);
                    }
                })
                .setPositiveButton("选择图片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The remark is read at this click; anything typed later has no effect.
                        chosePic(context, editText.getText().toString(), bindBean, onBindBeanListener);
                    }
                }).show();
    }

    private void chosePic(final Context context, final String remark, final BindBean bindBean, final OnBindBeanListener onBindBeanListener) {
        YYPerUtils.sdMI(context, "选择图片需要申请存储权限哦", new OnPerListener() {
            @Override
            public void result(boolean isOk, String code) {
                // A refused permission ends the flow the same way as a cancel.
                if (!isOk) {
                    onBindBeanListener.result(null);
                    return;
                }
                YYChoseSDK.getInstance(context).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Only the first picked photo's path is kept, paired with the remark typed
                        // earlier.
                        bindBean.setMValueBean(new ValueBean(remark, photos.get(0).path));
                        onBindBeanListener.result(bindBean);
                    }

                    @Override
                    public void onCancel() {
                        onBindBeanListener.result(null);
                    }
                });
            }
        });
    }

    /**
     * Receives the edited bean, or null.
     */
    public interface OnBindBeanListener {
        void result(BindBean bindBean);
    }
}
