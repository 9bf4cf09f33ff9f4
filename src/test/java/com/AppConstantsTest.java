/*
 * Robolectric tests that pin down the text AppConstants.buildDeviceInfo assembles and the rule
 * isValidAmount applies. The device-info tests first set static state, either the device id fields
 * or the shadow connectivity manager's active network. They then check single lines of the
 * newline-separated result, so they depend on the labels and line order rather than on the whole
 * text.
 */
package com;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.commonlib.config.CommonConstants.CommonConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppConstantsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void deviceInfoListsTheAppAndDevice() {
        CommonConstant.deviceId = "abc";
        CommonConstant.deviceIdSuffix = "-1";
        // The id line joins deviceId and deviceIdSuffix directly, so abc plus -1 gives abc-1, and
        // the true flag asks for the online domain line.
        String info = AppConstants.buildDeviceInfo(context, true);
        assertTrue(info.startsWith("应用名称：Seldevan\n"));
        assertTrue(info.contains("\n设备编号：abc-1\n"));
        assertTrue(info.contains("\n线上域名：https://api.shop.example\n"));
        assertTrue(info.contains("\n包名：com.seldevan.app\n"));
        assertTrue(info.endsWith("\n微信Key：已配置"));
    }

    @Test
    public void deviceInfoFollowsTheNetworkAndDomainSwitch() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(AppConstants.buildDeviceInfo(context, true).contains("\n网络状态：WIFI\n"));

        // A null active network should yield the 无网络 label, and passing false should drop the
        // domain line entirely.
        shadowOf(manager).setActiveNetworkInfo(null);
        String info = AppConstants.buildDeviceInfo(context, false);
        assertTrue(info.contains("\n网络状态：无网络\n"));
        assertFalse(info.contains("线上域名"));
    }

    @Test
    public void amountIsValidUnlessEmptyOrZeroText() {
        assertFalse(AppConstants.isValidAmount(null));
        assertFalse(AppConstants.isValidAmount(""));
        // These expectations describe a text check, not a numeric one: 0.0 passes, while 0.00 and
        // a padded 0 fail.
        assertFalse(AppConstants.isValidAmount(" 0 "));
        assertFalse(AppConstants.isValidAmount("0.00"));
        assertTrue(AppConstants.isValidAmount("0.0"));
        assertTrue(AppConstants.isValidAmount("12.5"));
    }
}
