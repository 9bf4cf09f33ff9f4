package com.waquan.manager;

import android.content.Context;

import com.AppConstants;
import com.commonlib.util.LogUtils;

/**
 * No statistics service is part of this app: a page start or end is recorded as a debug log line.
 */
public class StatisticsManager {

    public static void onResume(Context context, String pageName) {
        if (AppConstants.isStatEnabled) {
            LogUtils.d("statistics page start: " + pageName);
        }
    }

    public static void onPause(Context context, String pageName) {
        if (AppConstants.isStatEnabled) {
            LogUtils.d("statistics page end: " + pageName);
        }
    }
}
