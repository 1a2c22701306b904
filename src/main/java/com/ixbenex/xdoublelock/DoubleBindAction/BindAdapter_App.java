/*
 * Backs a list of saved bound actions: each row shows a BindBean's decoded icon, its name and an
 * optional remark. One extra row at the end opens BindFloatActivity to add a new action. Tapping
 * an action row opens a bottom menu from showMenu that runs, renames, re-icons, deletes or edits
 * the action. Changes are written through BindBeanSqlUtil and the rows are refreshed with
 * notifyDataSetChanged. Icon changes go through edit, which takes an image from the camera, the
 * gallery, an installed app or the current icon, crops it square, and returns it as a string
 * through OnBasicListener.
 */
package com.ixbenex.xdoublelock.DoubleBindAction;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixbenex.xdoublelock.AD.ADSDK;
import com.ixbenex.xdoublelock.AD.MyApp;
import com.ixbenex.xdoublelock.AD.OnBasicListener;
import com.ixbenex.xdoublelock.Bean.SQL.BindBean;
import com.ixbenex.xdoublelock.Bean.SQL.BindBeanSqlUtil;
import com.ixbenex.xdoublelock.Bean.SQL.ValueBean;
import com.ixbenex.xdoublelock.R;
import com.ixbenex.xdoublelock.Util.EditDialogUtil;
import com.ixbenex.xdoublelock.Util.ImgUtil;
import com.ixbenex.xdoublelock.Util.LayoutDialogUtil;
import com.ixbenex.xdoublelock.Util.RandomUtil;
import com.ixbenex.xdoublelock.wxapi.YYPaySDK;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yycutsdklibrary.SDK.YYCutSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Bean.AppBean;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class BindAdapter_App extends BaseAdapter {

    /**
     * Context used to inflate rows, open the dialogs and start BindFloatActivity.
     */
    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, so deleting from the menu also removes the
     * item from the list the caller holds.
     */
    private List<BindBean> mList;

    public BindAdapter_App(final Context mContext, List<BindBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    //最后一项为添加按钮
    @Override
    public int getCount() {
        // One row per BindBean plus the add row. With 3 items getCount returns 4, and position 3
        // is the add button.
        return mList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the passed view is not reused, so each branch
        // below sets both layouts' visibility and the click listener from scratch.
        view = View.inflate(mContext, R.layout.item_bind_app, null);
        RoundedImageView icon = view.findViewById(R.id.id_icon);
        ImageView playIcon = view.findViewById(R.id.id_play);
        ImageView moreIcon = view.findViewById(R.id.id_more);
        TextView acName = view.findViewById(R.id.id_action_name);
        TextView detail = view.findViewById(R.id.id_action_detail);
        LinearLayout mainLayout = view.findViewById(R.id.id_press_main);
        RelativeLayout addLayout = view.findViewById(R.id.bt_add);
        // The position equal to mList.size() is the extra last row, shown as the add button
        // instead of an action.
        if (i == mList.size()) {
            mainLayout.setVisibility(View.GONE);
            addLayout.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //无网络，不让添加
                    if (!ADSDK.getInstance().isNetworkConnected(MyApp.getContext())) {
                        ToastUtil.warning("请先打开网络");
                         return;
                    }
                    //超过5个，VIP验证
                    if (BindBeanSqlUtil.getInstance().searchAll().size() > 5) {
                        // searchAll counts stored records, not mList. With 5 stored no check runs
                        // and a sixth can be added; with 6 stored, a non-VIP user gets the
                        // checkVIP prompt and BindFloatActivity is not opened.
                        if (!YYPaySDK.getVip(MyApp.getContext())) {
                            YYPaySDK.checkVIP(mContext, "请开通会员后再使用哦 ！");
                            return;
                        }
                    }
                    Intent intent = new Intent(mContext, BindFloatActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.GONE);
            // Rows before the last map one to one onto mList by position.
            final BindBean bindBean = mList.get(i);
            acName.setText(bindBean.getBindName());
            // bindIcon holds the image as a string that ImgUtil.stringToBitMap decodes, matching
            // the strings built with ImgUtil.bitmapToString in edit.
            Bitmap bitmap = ImgUtil.stringToBitMap(bindBean.getBindIcon());
            Glide.with(mContext).load(bitmap).into(icon);
            ValueBean mValueBean = bindBean.getMValueBean();
            // The remark line shows only when a ValueBean exists and its remark is non-empty; in
            // every other case it is hidden.
            if (mValueBean != null) {
                String remark = mValueBean.getRemark();
                if (!TextUtils.isEmpty(remark)) {
                    detail.setVisibility(View.VISIBLE);
                    detail.setText(remark);
                } else {
                    detail.setVisibility(View.GONE);
                }
            } else {
                detail.setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // acName is passed so a rename can update this row's text directly.
                    showMenu(acName,bindBean);
                }
            });
        }
        return view;
    }

    //菜单
    private void showMenu(final TextView tvName, final BindBean bindBean){
        // Menu positions follow the order of these adds, so the click switch below uses 0 run, 1
        // rename, 2 icon, 3 delete and 4 edit properties.
        List<LayoutDialogUtil.MenuBean> list = new ArrayList<>();
        list.add( new LayoutDialogUtil.MenuBean(R.drawable.iv_play,"执行动作"));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.iv_mm_edit,"修改名称"));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.iv_crect,"修改图标"));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.iv_mm_del,"删除动作"));
        String bindActionType = bindBean.getBindActionType();
        if(!TextUtils.isEmpty(bindActionType)){
            // The stored action type must be the exact name of a ToolEnum constant, because
            // Enum.valueOf throws IllegalArgumentException for any other string. An empty type
            // skips this check and leaves four entries.
            if(ToolEnum.valueOf(bindActionType).isHasDetail()){
                list.add(new LayoutDialogUtil.MenuBean(R.drawable.info,"编辑属性"));
            }
        }
        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, list,new EditDialogUtil.OnMenuClickListener(){
            @Override
            public void click(int pos) {
                switch (pos){
                    case 0:
                        {
                            //执行动作
                            if (!ADSDK.getInstance().isNetworkConnected(MyApp.getContext())) {
                                ToastUtil.warning("请先打开网络");
                                return;
                            }
                            // Every branch ends in one DoActionMethod.doAction call. Only when
                            // ADSDK.mIsGDT is false, the user is not VIP and the random draw gives
                            // 3 is an ad shown first; the action then runs in the ad callback
                            // whatever isSucess reports.
                            if (!ADSDK.mIsGDT) {
                                if (!YYPaySDK.getVip(MyApp.getContext())) {
                                    int ran = RandomUtil.getRandomNum(1,6);
                                    if(ran == 3){
                                        ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                            @Override
                                            public void result(boolean isSucess) {
                                                DoActionMethod.doAction(mContext,bindBean);
                                            }
                                        });
                                    }else{
                                        DoActionMethod.doAction(mContext,bindBean);
                                    }
                                } else {
                                    DoActionMethod.doAction(mContext,bindBean);
                                }
                            } else {
                                DoActionMethod.doAction(mContext,bindBean);
                            }
                            break;
                        }
                    case 1:
                        {
                            // The dialog opens pre-filled with the current name.
                            EditDialogUtil.getInstance().edit(mContext, InputType.TYPE_CLASS_TEXT, "修改名称", "","请输入名称", bindBean.getBindName(), new EditDialogUtil.EditMethod() {
                                @Override
                                public void edit(String string) {
                                    // The row's TextView is updated in place, so no
                                    // notifyDataSetChanged is needed here. add saves the new
                                    // name.
                                    tvName.setText(string);
                                    bindBean.setBindName(string);
                                    BindBeanSqlUtil.getInstance().add(bindBean);
                                }
                            });//修改名称
                            break;
                        }
                    case 2:
                        {
                            // Passes 100 as the width handed to ImgUtil.zoomImgWidth for cropped
                            // images. On success notifyDataSetChanged lets getView decode and show
                            // the new icon string; on failure nothing is saved.
                            edit(mContext, bindBean.getBindIcon(), 100, new OnBasicListener() {
                                @Override
                                public void result(boolean isSucess, String contentStr) {
                                    if(isSucess){
                                        bindBean.setBindIcon(contentStr);
                                        BindBeanSqlUtil.getInstance().add(bindBean);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                            break;
                        }
                    case 3:
                        {
                            // The record is removed by ID from storage and the same object is
                            // removed from mList, so getCount drops by one on the refresh.
                            BindBeanSqlUtil.getInstance().delByID(bindBean.getBindID());
                            mList.remove(bindBean);
                            notifyDataSetChanged();
                            break;
                        }
                    // The type is checked again here, even though position 4 is only added when
                    // isHasDetail is true.
                    case 4:
                        {
                            //动作属性
                            String actionType = bindBean.getBindActionType();
                            if(!TextUtils.isEmpty(actionType)){
                                ToolEnum te = ToolEnum.valueOf(actionType);
                                if(te.isHasDetail())
                                {
                                    // The listener's bindBean parameter shadows the outer one. A
                                    // null result means nothing is saved or refreshed.
                                    ActionEditSDK.getInstance().addTool(mContext, te, bindBean, new ActionEditSDK.OnBindBeanListener() {
                                        @Override
                                        public void result(BindBean bindBean) {
                                            if(bindBean != null){
                                                BindBeanSqlUtil.getInstance().add(bindBean);
                                                ToastUtil.success("保存成功！");
                                                notifyDataSetChanged();
                                            }
                                        }
                                    });
                                }else{
                                    ToastUtil.warning("此动作不支持编辑");
                                }
                            }else{
                                ToastUtil.warning("此动作不支持编辑");
                            }
                            break;
                        }
                }
            }
        },false);
    }

    //icon
    public void edit(final Context context,final String imgString, final int width, final OnBasicListener onBasicListener){
        // Builds a four-entry menu whose positions match the switch below. Every successful path
        // hands the new icon as a string to onBasicListener, and a width of 0 skips scaling of
        // cropped images.
        List<EditDialogUtil.MenuBean> list = new ArrayList<>();
        list.add(new EditDialogUtil.MenuBean(R.drawable.zacp_camera,"前往拍照",null));
        list.add(new EditDialogUtil.MenuBean(R.drawable.zac_chose_pic,"选择相册",null));
        list.add(new EditDialogUtil.MenuBean(R.drawable.zac_group_app,"应用图标",null));
        list.add(new EditDialogUtil.MenuBean(R.drawable.zac_mm_edit,"编辑图片",null));
        EditDialogUtil.getInstance().buttomMenuDialog(context, list, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int pos) {
                switch (pos){
                    case 0:
                    {
                        // The camera opens only after the permission is granted. A denied
                        // permission ends without calling onBasicListener.
                        YYPerUtils.camera(context, "拍照需要申请相机权限哦", new OnPerListener() {
                            @Override
                            public void result(boolean isSucess, String info) {
                                if(isSucess){
                                    YYChoseSDK.getInstance(context).camera(new YYChoseSDK.OnSelectListener() {
                                        @Override
                                        public void onResult(ArrayList<Photo> arrayList, boolean isSucess) {
                                            resloveIcon(context,isSucess,width,arrayList, onBasicListener);
                                        }

                                        // Cancelling leaves the listener uncalled, so the caller
                                        // keeps its current icon.
                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                            }
                        });
                        break;
                    }
                    case 1:
                    {
                        YYPerUtils.sdMI(context, "选择相册需要申请存储权限哦", new OnPerListener() {
                            @Override
                            public void result(boolean isSucess, String info) {
                                if(isSucess){
                                    // Picks a single image (count 1) and hands it to resloveIcon
                                    // for cropping.
                                    YYChoseSDK.getInstance(context).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                        @Override
                                        public void onResult(ArrayList<Photo> arrayList, boolean isSucess) {
                                            resloveIcon(context,isSucess,width,arrayList, onBasicListener);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                            }
                        });
                        break;
                    }
                    case 2:
                    {
                        YYSDK.getInstance().choseAPP(context, "请选择一个图标", new YYSDK.OnAppChoseListener() {
                            @Override
                            public void result(boolean isSucess, AppBean appBean) {
                                if(isSucess){
                                    // An app icon is converted straight to a string, with no
                                    // cropping and no width scaling.
                                    String  iconString = ImgUtil.bitmapToString(drawableToBitamp(appBean.getAppIcon()));
                                    if (onBasicListener != null) {
                                        onBasicListener.result(true,iconString);
                                    }
                                }else{
                                    if (onBasicListener != null) {
                                        onBasicListener.result(false,null);
                                    }
                                }
                            }
                        });
                        break;
                    }
                    case 3:
                    {
                        // The current icon is decoded and written to a temporary JPG named temp,
                        // because the cropper takes a file path rather than a bitmap.
                        String path = ImgUtil.saveBitmpToAPPFileJPG(ImgUtil.stringToBitMap(imgString), "temp");
                        // Cropping is square, like the other image sources in this method.
                        YYCutSDK.getInstance(context).cut(path, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                            @Override
                            public void result(boolean isSucess, String path, Bitmap bitmap) {
                                if(isSucess){
                                    if(width != 0){
                                        bitmap = ImgUtil.zoomImgWidth(bitmap,width);
                                    }
                                    String  iconString = ImgUtil.bitmapToString(bitmap);
                                    if (onBasicListener != null) {
                                        onBasicListener.result(true,iconString);
                                    }
                                }else{
                                    if (onBasicListener != null) {
                                        onBasicListener.result(false,null);
                                    }
                                }
                            }
                        });
                        break;
                    }
                }
            }
        });
    }

    /**
     * Takes the first photo only, so a successful result needs a non-empty list. If the picker
     * reports failure nothing happens and onBasicListener is not called.
     */
    private void resloveIcon(final Context context,final  boolean isSucess,final int width,final List<Photo> list,final OnBasicListener onBasicListener){
        if(isSucess){
            String path = list.get(0).path;
            YYCutSDK.getInstance(context).cut(path, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                @Override
                public void result(boolean isSucess, String path, Bitmap bitmap) {
                    if(isSucess){
                        // With width 100 from showMenu, the crop is scaled through
                        // ImgUtil.zoomImgWidth before encoding; width 0 keeps the cropped size.
                        if(width != 0){
                            bitmap = ImgUtil.zoomImgWidth(bitmap,width);
                        }
                        String  iconString = ImgUtil.bitmapToString(bitmap);

                        if (onBasicListener != null) {
                            onBasicListener.result(true,iconString);
                        }
                    }else{
                        if (onBasicListener != null) {
                            onBasicListener.result(false,null);
                        }
                    }
                }
            });
        }
    }

    /**
     * Renders the drawable onto a new bitmap of its intrinsic size, so it needs a drawable with
     * positive intrinsic width and height.
     */
    private Bitmap drawableToBitamp(Drawable drawable)
    {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        System.out.println("Drawable转Bitmap");
        // Drawables that may have transparency get ARGB_8888 to keep alpha. Fully opaque ones use
        // RGB_565, which stores 2 bytes per pixel instead of 4.
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        // Without bounds matching the bitmap, draw would paint into the drawable's previous bounds
        // instead of filling the canvas.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
