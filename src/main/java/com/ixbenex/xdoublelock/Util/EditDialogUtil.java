/*
 * Builds two kinds of AlertDialog: a one-field text input whose confirm button passes the text on,
 * and a list of icon-and-name rows whose tap passes the row index. menuAdapter also serves screens
 * that show the same rows in their own ListView.
 */
package com.ixbenex.xdoublelock.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.SimpleAdapter;

import com.ixbenex.xdoublelock.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's input dialog and its menu dialog (a list of icons and names), which
 * LayoutDialogUtil's menus use too.
 */
public class EditDialogUtil {

    private static final EditDialogUtil ourInstance = new EditDialogUtil();

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    private EditDialogUtil() {
    }

    /**
     * A text field of the given input type holding value; sure hands its text to editMethod.
     */
    public void edit(Context context, int inputType, String title, String msg, String hint, String value, final EditMethod editMethod) {
        final EditText editText = new EditText(context);
        editText.setInputType(inputType);
        editText.setHint(hint);
        editText.setText(value);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text can be empty; cancel calls nothing at all.
                        editMethod.edit(editText.getText().toString());
                    }
                });
        // A null or empty msg leaves the dialog without a message line.
        if (!TextUtils.isEmpty(msg)) {
            builder.setMessage(msg);
        }
        builder.show();
    }

    public void buttomMenuDialog(Context context, List<? extends MenuBean> list, final OnMenuClickListener onMenuClickListener) {
        new AlertDialog.Builder(context).setAdapter(menuAdapter(context, list), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row's position, the same index as in list.
                onMenuClickListener.click(which);
            }
        }).show();
    }

    /**
     * The rows of a menu: each item's icon and name.
     */
    public static SimpleAdapter menuAdapter(Context context, List<? extends MenuBean> list) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (MenuBean menuBean : list) {
            Map<String, Object> map = new HashMap<>();
            // SimpleAdapter binds this int to the ImageView id_img as a drawable resource id.
            map.put("img", menuBean.img);
            map.put("name", menuBean.name);
            data.add(map);
        }
        // The keys and view ids pair up in order: "img" goes to id_img and "name" to id_name.
        return new SimpleAdapter(context, data, R.layout.item_menu, new String[]{"img", "name"}, new int[]{R.id.id_img, R.id.id_name});
    }

    public static class MenuBean {
        int img;
        String name;
        /**
         * Stored, but menuAdapter never shows it.
         */
        String detail;

        public MenuBean(int img, String name, String detail) {
            this.img = img;
            this.name = name;
            this.detail = detail;
        }
    }

    public interface EditMethod {
        void edit(String string);
    }

    public interface OnMenuClickListener {
        void click(int pos);
    }
}
