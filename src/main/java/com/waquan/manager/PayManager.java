/*
 * Mutable static WeChat app id, which the test intent reads to build its content.
 */
package com.waquan.manager;

public class PayManager {

    public static String wxAppId = "WX_APP_ID_PLACEHOLDER";
}
