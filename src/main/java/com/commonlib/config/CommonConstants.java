/*
 * Shared mutable static strings for the device id and its suffix, both starting empty.
 */
package com.commonlib.config;

public class CommonConstants {

    public static class CommonConstant {
        public static String deviceId = "";
        public static String deviceIdSuffix = "";
    }
}
