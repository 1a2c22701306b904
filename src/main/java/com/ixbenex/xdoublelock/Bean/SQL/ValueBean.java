package com.ixbenex.xdoublelock.Bean.SQL;

/**
 * The detail of a tool that has one: a remark shown under its name, and the tool's value (for
 * SYSTEM_IMG the path of the picture it shows).
 */
public class ValueBean {

    private String remark;
    private String value;

    public ValueBean(String remark, String value) {
        this.remark = remark;
        this.value = value;
    }

    public String getRemark() {
        return remark;
    }

    public String getValue() {
        return value;
    }
}
