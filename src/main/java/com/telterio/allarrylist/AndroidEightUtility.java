package com.telterio.allarrylist;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import java.util.Arrays;
import java.util.Locale;

/**
 * Device checks for the lock service: vendor systems with their own pop-up and autostart
 * permissions, and the battery-optimisation exemption.
 */
public class AndroidEightUtility {

    public static boolean ISOtherPhone(Context context) {
        return Arrays.asList("xiaomi", "redmi", "oppo", "vivo", "realme", "huawei", "honor", "letv", "meizu")
                .contains(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
    }

    /** True below API 23, where there is no battery optimisation to be exempted from. */
    public static boolean checkIfBatteryOptimizationIgnored(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
