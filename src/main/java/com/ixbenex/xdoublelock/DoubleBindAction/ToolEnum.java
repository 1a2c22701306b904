package com.ixbenex.xdoublelock.DoubleBindAction;

import com.ixbenex.xdoublelock.R;

/**
 * The tools a tile of the grid can run. Only SYSTEM_IMG has a detail to edit (the picture it shows).
 */
public enum ToolEnum {
    TOOL_LOCK_REAL("一键锁屏", R.drawable.tool_lock, false),
    WxZxing("微信扫一扫", R.drawable.tool_wx, false),
    ZfbZxing("支付宝扫一扫", R.drawable.tool_zfb, false),
    MtZxing("美团扫一扫", R.drawable.tool_mt, false),
    SYSTEM_IMG("显示图片", R.drawable.tool_img, true);

    private final String actionName;
    private final int actionImg;
    private final boolean hasDetail;

    ToolEnum(String actionName, int actionImg, boolean hasDetail) {
        this.actionName = actionName;
        this.actionImg = actionImg;
        this.hasDetail = hasDetail;
    }

    public String getActionName() {
        return actionName;
    }

    public int getActionImg() {
        return actionImg;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }
}
