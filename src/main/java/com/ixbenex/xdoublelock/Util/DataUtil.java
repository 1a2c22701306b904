package com.ixbenex.xdoublelock.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in SharedPreferences: the first run (true until the defaults are added) and the
 * dismissed tip.
 */
public class DataUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("DataUtil", Context.MODE_PRIVATE);
    }

    public static boolean getFisrtData(Context context) {
        return sp(context).getBoolean("FisrtData", true);
    }

    public static void setFisrtData(Context context, boolean value) {
        sp(context).edit().putBoolean("FisrtData", value).apply();
    }

    public static boolean getKnowTip(Context context) {
        return sp(context).getBoolean("KnowTip", false);
    }

    public static void setKnowTip(Context context, boolean value) {
        sp(context).edit().putBoolean("KnowTip", value).apply();
    }
}
