/*
 * Puts account removal behind a confirm dialog. Only the positive answer clears the stored account
 * state through YYPaySDK.loginOut, shows a toast and closes the screen.
 */
package com.ixbenex.xdoublelock.wxapi;

import android.os.Bundle;
import android.view.View;

import com.ixbenex.xdoublelock.Util.LayoutDialogUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * Removes the account after the user confirms.
 */
public class DelUserActivity extends AccountActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init("注销账号", "注销后，账号及会员权益将被清除且无法恢复。", "注销账号");
    }

    @Override
    public void onClick(View v) {
        LayoutDialogUtil.showSureDialog(this, true, "温馨提示", "您确定要注销账号么？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean sure) {
                // Cancel reports false and leaves both the account and the screen unchanged.
                if (sure) {
                    YYPaySDK.getInstance().loginOut();
                    ToastUtil.success("账号已注销");
                    finish();
                }
            }
        });
    }
}
