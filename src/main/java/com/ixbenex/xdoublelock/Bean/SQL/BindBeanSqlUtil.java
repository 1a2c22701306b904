/*
 * Persists the grid's tools in one SQLite table through a lazily created, app-wide helper. add
 * turns a bean into a row, with the ValueBean stored as Gson JSON, and writes the row id back into
 * the bean. searchAll rebuilds beans by column position in sortNum order, so the column order in
 * onCreate and BindBean's constructor arguments must stay in step. Rows are deleted by bindID, not
 * by id.
 */
package com.ixbenex.xdoublelock.Bean.SQL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.ixbenex.xdoublelock.AD.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The tools of the grid in SQLite; the detail (ValueBean) is kept as JSON.
 */
public class BindBeanSqlUtil extends SQLiteOpenHelper {

    private static final String TABLE = "BindBean";
    private static BindBeanSqlUtil ourInstance;

    /**
     * Synchronized so that two threads can't each build a helper; the application context keeps
     * the helper from holding on to an activity.
     */
    public static synchronized BindBeanSqlUtil getInstance() {
        if (ourInstance == null) {
            ourInstance = new BindBeanSqlUtil(MyApp.getContext());
        }
        return ourInstance;
    }

    private BindBeanSqlUtil(Context context) {
        super(context, "BindBean.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column positions 0 to 9 here are the cursor indexes that searchAll reads.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, bindType TEXT, bindName TEXT, bindIcon TEXT, bindActionType TEXT, sortNum INTEGER, bindID TEXT, versionCode INTEGER, versionName TEXT, valueBean TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * A bean without an id is inserted and gets its new id; one with an id replaces that row, or
     * is inserted under that id when there is none.
     */
    public void add(BindBean bindBean) {
        ContentValues values = new ContentValues();
        // Leaving id out lets AUTOINCREMENT pick a new one.
        if (bindBean.getId() != null) {
            values.put("id", bindBean.getId());
        }
        values.put("bindType", bindBean.getBindType());
        values.put("bindName", bindBean.getBindName());
        values.put("bindIcon", bindBean.getBindIcon());
        values.put("bindActionType", bindBean.getBindActionType());
        values.put("sortNum", bindBean.getSortNum());
        values.put("bindID", bindBean.getBindID());
        values.put("versionCode", bindBean.getVersionCode());
        values.put("versionName", bindBean.getVersionName());
        // Gson writes a null ValueBean as "null", which searchAll reads back as null.
        values.put("valueBean", new Gson().toJson(bindBean.getMValueBean()));
        // replace runs INSERT OR REPLACE and returns the row id, or -1 on failure; that value
        // becomes the bean's id either way.
        bindBean.setId(getWritableDatabase().replace(TABLE, null, values));
    }

    public void addList(List<BindBean> list) {
        // One write per bean, each committed on its own.
        for (BindBean bindBean : list) {
            add(bindBean);
        }
    }

    public List<BindBean> searchAll() {
        List<BindBean> list = new ArrayList<>();
        // Sorted ascending by sortNum; rows with equal values come back in no fixed order.
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "sortNum");
        while (cursor.moveToNext()) {
            list.add(new BindBean(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getInt(5), cursor.getString(6), cursor.getInt(7), cursor.getString(8), new Gson().fromJson(cursor.getString(9), ValueBean.class)));
        }
        // The list is complete before the cursor closes, so callers never hold live cursor data.
        cursor.close();
        return list;
    }

    public void delByID(String bindID) {
        // Deletes every row with that bindID; an unknown bindID deletes nothing.
        getWritableDatabase().delete(TABLE, "bindID = ?", new String[]{bindID});
    }
}
