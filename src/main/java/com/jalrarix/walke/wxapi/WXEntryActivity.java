/*
 * Receives WeChat SDK callbacks and forwards login and share results to the app over EventBus.
 * Both onCreate and onNewIntent pass the incoming intent to the WeChat API, which calls back onReq
 * or onResp. onResp wraps the result in a LabelledEntry and then closes the activity.
 */
package com.jalrarix.walke.wxapi;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jalrarix.walke.base.ConfigBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.sign.model.LabelledEntry;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("wxlog","WXEntryActivity onCreate");
        // api is only set here, and onNewIntent uses it, so this must run first.
        api = WXAPIFactory.createWXAPI(this, ConfigBean.weiXinID,true);
        api.registerApp(ConfigBean.weiXinID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("wxlog","WXEntryActivity onNewIntent");
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("wxlog","WXEntryActivity onReq:"+req);
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("wxlog","onResp:"+resp.getType());
        LabelledEntry mLabelledEntry;
        // 2: share/send message result, 1: auth (login) result
        if (resp.getType() == 2) {
            // A share result carries only errCode; empty strings take the code and state slots.
            mLabelledEntry = new LabelledEntry(2 , resp.errCode ,"" ,"");
            EventBus.getDefault().post(mLabelledEntry);
        } else if (resp.getType() == 1) {
            // The cast relies on a type 1 response always being a SendAuth.Resp.
            SendAuth.Resp sendAuthResp = ((SendAuth.Resp) resp);
            mLabelledEntry = new LabelledEntry(1 , resp.errCode ,sendAuthResp.code,sendAuthResp.state);

            EventBus.getDefault().post(mLabelledEntry);
        }
        // Runs for every response type, including ones that post nothing.
        finish();
    }
}
