package com.ralnodor.scan.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ralnodor.scan.MainApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat SDK callbacks. The SDK delivers results to this activity through its intent.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static interface AuthCallback {
        void onAuthCode(String code);

        void onAuthError(String msg);
    }

    /**
     * Static so that this activity, which the SDK starts on its own, can reach the callback set in
     * sendAuthRequest. Each request replaces the previous callback, and a response clears it.
     */
    public static AuthCallback callback;

    public static IWXAPI createApi(Context context, @NonNull String appId) {
        // An empty appId only shows a toast; the API is still created and registered with it.
        if (TextUtils.isEmpty(appId)) {
            Toast.makeText(context.getApplicationContext(), "app_id 不能为空",
                    Toast.LENGTH_SHORT).show();
        }
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, appId, true);
        wxApi.registerApp(appId);
        return wxApi;
    }

    public static void sendAuthRequest(Context context, IWXAPI api, AuthCallback authCallback) {
        // Stored before the install check, so it is replaced even when no request is sent.
        callback = authCallback;
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context.getApplicationContext(), "您还未安装微信客户端！",
                    Toast.LENGTH_SHORT).show();
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "app_wechat";
            api.sendReq(req);
        }
    }

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = MainApplication.Companion.getWxApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any nonzero errCode is reported as one generic failure, to the callback if a request set
        // one. The activity finishes on both paths.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            if (callback != null) callback.onAuthError("登录失败");
            finish();
        } else {
            // The cast expects every successful response reaching this handler to be an auth
            // response.
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            String code = authResp.code;
            if (callback != null) callback.onAuthCode(code);
            finish();
        }
        // The request is answered, so the callback, and the screen it may hold, is let go.
        callback = null;
    }
}
