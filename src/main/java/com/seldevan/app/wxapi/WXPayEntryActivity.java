/*
 * Receives WeChat Pay results, turns them into PayResultMsg events on the shared event bus and
 * then closes itself. The activity builds an IWXAPI with PayManager's app id and hands each
 * incoming intent to it, and the API calls back onReq or onResp with this activity as the handler.
 * onResume and onPause report the screen to StatisticsManager.
 */
package com.seldevan.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.commonlib.util.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.waquan.entity.eventbusBean.PayResultMsg;
import com.waquan.manager.EventBusManager;
import com.waquan.manager.PayManager;
import com.waquan.manager.StatisticsManager;

//支付回调结果activity文件
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	/**
	 * This field is assigned in onCreate, so onNewIntent relies on onCreate having run first.
	 */
	private IWXAPI wxApi;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, PayManager.wxAppId);
        wxApi.handleIntent(getIntent(), this);
    }
	
	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest launch when the
        // activity is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    /**
     * 微信请求回调，无需处理
     */
	@Override
	public void onReq(BaseReq req) {

	}

    /**
     * 微信支付后的状态
     */
	@Override
	public void onResp(BaseResp resp) {
        String result = resp.errStr;
        LogUtils.d("jjjjjjjjjonResp=="+result+",,"+resp.transaction+",,"+resp.errCode);
		// Responses that are not payments are ignored. A status of 1 means success, 0 means an
		// error carrying the SDK's errStr, and -1 means the user cancelled. Any other error code
		// posts nothing and leaves the activity open.
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){

			switch (resp.errCode){
                //成功
                case BaseResp.ErrCode.ERR_OK:
                    EventBusManager.getInstance().post(new PayResultMsg(1, "\u652f\u4ed8\u6210\u529f"));
                    finish();
                    break;
                //错误
                case BaseResp.ErrCode.ERR_COMM:
                    EventBusManager.getInstance().post(new PayResultMsg(0, result));
                    finish();
                    break;
                //取消
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    EventBusManager.getInstance().post(new PayResultMsg(-1, "\u652f\u4ed8\u53d6\u6d88"));
                    finish();
                    break;
            }
		}
	}
	
	
	@Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.onResume(this,"WXPayEntryActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.onPause(this,"WXPayEntryActivity");
    }
}
