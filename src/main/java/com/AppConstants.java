/*
 * Holds app-wide mutable static settings and builds a multi-line diagnostic text about the app,
 * the device and the key configuration. Every field is public static and non-final, so any class
 * can overwrite a value and all readers see the latest one. isValidAmount is a standalone check on
 * amount strings.
 */
package com;

import android.content.Context;
import android.text.TextUtils;

import com.commonlib.config.CommonConstants;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.StringUtils;

public class AppConstants extends CommonConstants {

    public static boolean isDebug = true;
    public static String channelCode = "";

    public static boolean isTestMode = false;

    public static String shareKey = "";

    public static boolean isWxEnabled = false;//是否显示微信登录

    public static boolean isQqEnabled = false;//是否显示QQ登录

    public static boolean isStatEnabled = false;//是否开启统计


    /**
     * Builds one labelled entry per line. Each entry but the last ends with a newline, while the
     * WeChat entry is preceded by one, so the text has no trailing newline. When showDomainName is
     * true, a domain entry is placed between the system version and the package name.
     */
    public static String buildDeviceInfo(Context context,boolean showDomainName){//showDomainName为true 时附带线上域名
        StringBuilder builder = new StringBuilder();
        builder.append("应用名称：" + CommonUtils.getAppName(context));
        builder.append("\n");
        builder.append("后台版本：" + "v2.1.8.20200622");
        builder.append("\n");
        builder.append("版本名称：" + "4.4.22");
        builder.append("\n");
        builder.append("手机品牌：" + CommonUtils.getPhoneBrand());
        builder.append("\n");
        builder.append("手机型号：" + CommonUtils.getPhoneModel());
        builder.append("\n");
        // The id and its suffix are joined with no separator.
        builder.append("设备编号：" + CommonConstant.deviceId + CommonConstant.deviceIdSuffix);
        builder.append("\n");
        builder.append("系统版本：" + CommonUtils.getSystemVersion());
        builder.append("\n");
        if(showDomainName){
            builder.append("线上域名：" + "https://api.shop.example");
            builder.append("\n");
        }
        builder.append("包名：" + CommonUtils.getAppPackageName(context));
        builder.append("\n");
        builder.append("网络状态：" + CommonUtils.getNetworkState(context));
        builder.append("\n");
        if(TextUtils.isEmpty("")
                || TextUtils.equals("","Unconfigured")
                || TextUtils.isEmpty("")
                || TextUtils.equals("","Unconfigured")){
            builder.append("QQ分享Key：" + "未配置");
        }else{
            builder.append("QQ分享Key：" + "已配置");
        }

        // The WeChat key is reported as not configured when either the app id or the secret is
        // empty or equals "Unconfigured".
        if(TextUtils.isEmpty("WX_APP_ID_PLACEHOLDER")
                || TextUtils.equals("WX_APP_ID_PLACEHOLDER","Unconfigured")
                || TextUtils.isEmpty("WX_APP_SECRET_PLACEHOLDER")
                || TextUtils.equals("WX_APP_SECRET_PLACEHOLDER","Unconfigured")){
            builder.append("\n").append("微信Key：" + "未配置");
        }else{
            builder.append("\n").append("微信Key：" + "已配置");
        }
        return builder.toString();
    }


    /**
     * 有效金额判断
     */
    public static boolean isValidAmount(String amount) {
        // Null becomes empty and surrounding spaces are trimmed, so null, "  " and " 0 " all count
        // as invalid.
        String balance = StringUtils.nullToEmpty(amount).trim();
        // The text is compared, not the numeric value: "0" and "0.00" are rejected, but "0.0" or
        // "0.000" return true.
        return !(balance.equals("") || balance.equals("0") || balance.equals("0.00"));
    }



    public static class ColorInfo {
        private String name;
        private String value;
        public ColorInfo(String name, String value) {
            this.name = name;
            this.value = value;
        }
        public String getName() {
            return name;
        }
        public String getValue() {
            return value;
        }

    }

    /**
     * Process-wide location holder whose fields stay empty and 0.0 until a caller assigns them.
     */
    public static class UserLocation {
        public static String city = "";
        public static String address = "";
        public static double latitude = 0.0;
        public static double longitude = 0.0;
    }

    /**
     * 直播的类型
     */
    public static class LiveType {
    }

    public static class TencentAd {
        public static String appId = "";
        public static String splashPosId = "";
        public static String bannerPosId = "";
        public static String interstitialPosId = "";
        public static String rewardPosId = "";
        public static String nativePosId = "";

        /**
         * Every switch starts false and every id empty, so ads stay off unless these values are
         * set at runtime.
         */
        public static boolean isAdOpen = false;
        public static boolean isSplashEnabled = false;
        public static boolean isBannerEnabled = false;
        public static boolean isInterstitialEnabled = false;
        public static boolean isRewardEnabled = false;
        public static boolean isNativeEnabled = false;
        public static boolean isFeedEnabled = false;

        public static boolean isSplashOnlyEnabled = false;
        public static boolean isLogoEnabled = false;
    }
}
