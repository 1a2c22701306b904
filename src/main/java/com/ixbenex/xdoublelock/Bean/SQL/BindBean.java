/*
 * One tool tile as BindBeanSqlUtil stores it; the constructor's argument order follows the table's
 * columns, which searchAll relies on when it rebuilds beans from cursor positions.
 */
package com.ixbenex.xdoublelock.Bean.SQL;

/**
 * One tool of the grid, as stored in the database and written to backup files.
 */
public class BindBean {

    /**
     * Null until BindBeanSqlUtil.add writes the row and puts the row id back here.
     */
    private Long id;
    private String bindType;
    private String bindName;
    /**
     * A Base64 PNG string made by ImgUtil.bitmapToString.
     */
    private String bindIcon;
    /**
     * Holds a ToolEnum constant name, which DoActionMethod turns back with valueOf.
     */
    private String bindActionType;
    /**
     * The grid position. BindFloatActivity gives a new tool the current row count, for example 2
     * when two tools exist, and searchAll sorts on it.
     */
    private int sortNum;
    /**
     * The key delByID matches on.
     */
    private String bindID;
    private int versionCode;
    private String versionName;
    /**
     * Null for tools that have no detail.
     */
    private ValueBean mValueBean;

    public BindBean(Long id, String bindType, String bindName, String bindIcon, String bindActionType, int sortNum, String bindID, int versionCode, String versionName, ValueBean mValueBean) {
        this.id = id;
        this.bindType = bindType;
        this.bindName = bindName;
        this.bindIcon = bindIcon;
        this.bindActionType = bindActionType;
        this.sortNum = sortNum;
        this.bindID = bindID;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.mValueBean = mValueBean;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBindType() {
        return bindType;
    }

    public String getBindName() {
        return bindName;
    }

    public void setBindName(String bindName) {
        this.bindName = bindName;
    }

    public String getBindIcon() {
        return bindIcon;
    }

    public void setBindIcon(String bindIcon) {
        this.bindIcon = bindIcon;
    }

    public String getBindActionType() {
        return bindActionType;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getBindID() {
        return bindID;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public ValueBean getMValueBean() {
        return mValueBean;
    }

    public void setMValueBean(ValueBean mValueBean) {
        this.mValueBean = mValueBean;
    }
}
