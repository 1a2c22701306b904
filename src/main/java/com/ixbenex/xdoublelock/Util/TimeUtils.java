package com.ixbenex.xdoublelock.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class TimeUtils {

    public static String createActionID() {
        return UUID.randomUUID().toString();
    }

    /**
     * The time to the second followed by three random digits.
     */
    public static String getPayID() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + RandomUtil.getRandomNum(100, 999);
    }
}
