/*
 * Robolectric tests that launch WXPayEntryActivity with an intent shaped like WeChat's reply, then
 * check which PayResultMsg reaches an EventBus subscriber and whether the activity finishes. The
 * expected mapping is OK to status 1, a common error to 0 with errStr as the message, and a user
 * cancel to -1. Other codes and non-pay responses post nothing and leave the activity open.
 */
package com.seldevan.app.wxapi;

import static com.seldevan.app.wxapi.WXPayEntryExample.payResp;
import static com.seldevan.app.wxapi.WXPayEntryExample.weChatIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.AppConstants;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** The example's subscriber receives the results. */
    private final WXPayEntryExample app = new WXPayEntryExample();

    /**
     * EventBus delivers on the posting thread by default, so received is already set when setup
     * returns; registering before each test and unregistering after keeps exactly one subscriber
     * per test.
     */
    @Before
    public void register() {
        EventBus.getDefault().register(app);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(app);
    }

    private ActivityController<WXPayEntryActivity> start(BaseResp resp) {
        // Cleared before every launch so that a test which starts twice can tell the second result
        // apart from the first.
        app.received = null;
        return Robolectric.buildActivity(WXPayEntryActivity.class, weChatIntent(resp)).setup();
    }

    @Test
    public void paidResultReachesTheAppAndFinishes() {
        WXPayEntryActivity activity = start(payResp(BaseResp.ErrCode.ERR_OK, null)).get();
        assertEquals(1, app.received.getPayResult());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorAndCancelFinishWithTheirStatus() {
        WXPayEntryActivity activity = start(payResp(BaseResp.ErrCode.ERR_COMM, "signature error")).get();
        assertEquals(0, app.received.getPayResult());
        assertEquals("signature error", app.received.getResultMsg());
        assertTrue(activity.isFinishing());

        activity = start(payResp(BaseResp.ErrCode.ERR_USER_CANCEL, null)).get();
        assertEquals(-1, app.received.getPayResult());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherCodesAndNonPayResponsesPostNothing() {
        WXPayEntryActivity activity = start(payResp(BaseResp.ErrCode.ERR_SENT_FAILED, null)).get();
        assertNull(app.received);
        assertFalse(activity.isFinishing());

        activity = start(new SendAuth.Resp()).get();
        assertNull(app.received);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void reusedInstanceHandlesTheNewIntent() {
        ActivityController<WXPayEntryActivity> controller = start(payResp(BaseResp.ErrCode.ERR_SENT_FAILED, null));
        // The first response posts nothing and keeps the activity open, and the same instance is
        // expected to handle the reply delivered through onNewIntent.
        controller.newIntent(weChatIntent(payResp(BaseResp.ErrCode.ERR_OK, null)));
        assertEquals(1, app.received.getPayResult());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void pageIsRecordedOnlyWhileStatisticsAreOn() {
        // Statistics are expected to be off by default, so this launch and pause must log nothing
        // under the LogUtils tag.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().pause();
        assertTrue(ShadowLog.getLogsForTag("LogUtils").isEmpty());

        AppConstants.isStatEnabled = true;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().pause();
        // Switched off again before asserting so that a failed check cannot leave statistics on.
        // The expected lines match StatisticsManager's start and end messages with the activity's
        // simple name.
        AppConstants.isStatEnabled = false;
        assertEquals(List.of("statistics page start: WXPayEntryActivity", "statistics page end: WXPayEntryActivity"),
                ShadowLog.getLogsForTag("LogUtils").stream().map(log -> log.msg).collect(Collectors.toList()));
    }
}
