package com.ixbenex.xdoublelock.wxapi;

import android.os.Bundle;
import android.view.View;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * Stand-in for the billing service, which is not rebuilt: the offer is shown, and paying always
 * ends unpaid, so VIP stays off.
 */
public class PayVIPActivity extends AccountActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init("开通会员", "开通会员后可添加不限数量的动作，且执行动作无广告。", "立即开通");
    }

    @Override
    public void onClick(View v) {
        ToastUtil.warning("支付未完成，当前无法开通会员");
    }
}
