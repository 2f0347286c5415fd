/*
 * Receives the intent WeChat starts with its result, copies the response into bundle extras and
 * broadcasts them to this app only, then closes. It finishes on each shown path: a rejected
 * intent, a request or a response.
 */
package com.lanvaria.pdaojapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Reads WeChat's answer and hands it on to the app as a broadcast.
 */
public class EntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String ACTION_RESP = "com.lanvaria.pdaojapp.WX_RESP";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null app id and no signature check, handleIntent returns false for intents it
        // rejects; otherwise it calls onReq or onResp on this handler.
        if (!WXAPIFactory.createWXAPI(this, null, false).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are not forwarded; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // setPackage limits delivery to this app; receivers rebuild the response from the extras
        // through the response's bundle constructor.
        sendBroadcast(new Intent(ACTION_RESP).setPackage(getPackageName()).putExtras(bundle));
        finish();
    }
}
