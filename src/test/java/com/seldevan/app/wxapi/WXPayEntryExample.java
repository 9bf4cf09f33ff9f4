/*
 * Builds pay responses and the intent WeChat would deliver for them, subscribes to PayResultMsg,
 * and also serves as a runnable demo. The shared test class calls weChatIntent and payResp and
 * uses its own instance as the subscriber. The run method registers, launches the activity once
 * with codes taken from system properties, prints what arrived, then unregisters.
 */
package com.seldevan.app.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.AppConstants;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.waquan.entity.eventbusBean.PayResultMsg;
import com.waquan.manager.PayManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays WeChat's part for a pay result: run as
 * mvn test -Dtest=WXPayEntryExample -DerrCode=N -DerrStr=TEXT
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryExample {

    /**
     * Last event seen by onPayResult; null means nothing has been posted since the field was last
     * cleared.
     */
    PayResultMsg received;

    @Subscribe
    public void onPayResult(PayResultMsg msg) {
        received = msg;
    }

    /** The intent that WeChat sends to the activity with this response. */
    static Intent weChatIntent(BaseResp resp) {
        Bundle bundle = new Bundle();
        // The response's fields travel as intent extras, alongside the SDK's token, package,
        // content, version and checksum keys added below.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + PayManager.wxAppId;
        String appPackage = "com.tencent.mm";
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtras(bundle)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.APP_PACKAGE, appPackage)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.CHECK_SUM, a.a(content, Build.SDK_INT, appPackage));
    }

    static PayResp payResp(int errCode, String errStr) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        return resp;
    }

    @Test
    public void run() {
        EventBus.getDefault().register(this);
        // errCode defaults to 0 and must parse as an integer, otherwise parseInt throws; an absent
        // errStr stays null.
        PayResp resp = payResp(Integer.parseInt(System.getProperty("errCode", "0")), System.getProperty("errStr"));
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, weChatIntent(resp)).setup().get();
        System.out.println(received == null ? "no PayResultMsg came"
                : "PayResultMsg: status " + received.getPayResult() + ", message " + received.getResultMsg());
        System.out.println(activity.isFinishing() ? "finishing" : "still open");
        // Passing true includes the online domain line in the printed device info.
        System.out.println(AppConstants.buildDeviceInfo(activity, true));
        EventBus.getDefault().unregister(this);
    }
}
