/*
 * Runs under Robolectric and checks that EntryActivity subclasses hand a WeChat response on as a
 * broadcast. answer() fakes the launch WeChat would make, creates the activity on that intent and
 * returns the broadcast extras. The tests rebuild SendAuth.Resp and PayResp from those extras and
 * compare a field, or expect null once the intent is spoiled.
 */
package com.lanvaria.pdaojapp.wxapi;

import static com.tencent.mm.opensdk.constants.ConstantsAPI.Token.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {
    /**
     * Returns the extras of the last broadcast, or null if none was sent. key names one extra set
     * to x on the launch intent: an empty key adds an unused extra, while a real key overwrites
     * it.
     */
    Bundle answer(Class<? extends EntryActivity> target, BaseResp resp, String key) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = target.getName();
        resp.toBundle(args.bundle = new Bundle());
        MMessageActV2.send(app, args);
        // Robolectric only records the started intent, so it is fetched here and the activity is
        // created by hand.
        Intent intent = shadowOf(app).getNextStartedActivity()
                .putExtra(WX_TOKEN_KEY, WX_TOKEN_VALUE_MSG).putExtra(key, "x");
        // Whether the intent is handled or dropped, the activity must be finishing after create.
        assertTrue(Robolectric.buildActivity(target, intent).create().get().isFinishing());
        Bundle bundle = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // Each broadcast must carry ACTION_RESP.
            assertEquals(EntryActivity.ACTION_RESP, sent.getAction());
            bundle = sent.getExtras();
        }
        return bundle;
    }

    @Test
    public void answersAreHandedOn() {
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "c0de";
        assertEquals("c0de", new SendAuth.Resp(answer(WXEntryActivity.class, auth, "")).code);
        PayResp pay = new PayResp();
        pay.errCode = -2;
        assertEquals(-2, new PayResp(answer(WXPayEntryActivity.class, pay, "")).errCode);
    }

    @Test
    public void foreignIntentIsDropped() {
        // Overwriting the token with x makes the intent foreign, so no broadcast is sent and
        // answer returns null.
        assertNull(answer(WXEntryActivity.class, new PayResp(), WX_TOKEN_KEY));
    }
}
