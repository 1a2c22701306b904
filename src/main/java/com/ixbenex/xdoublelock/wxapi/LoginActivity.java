package com.ixbenex.xdoublelock.wxapi;

import android.os.Bundle;
import android.view.View;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * Stand-in for the sign-in service, which is not rebuilt: signs this device in.
 */
public class LoginActivity extends AccountActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init("登录账号", "使用本机一键登录", "一键登录");
    }

    @Override
    public void onClick(View v) {
        YYPaySDK.login(this);
        ToastUtil.success("登录成功");
        finish();
    }
}
