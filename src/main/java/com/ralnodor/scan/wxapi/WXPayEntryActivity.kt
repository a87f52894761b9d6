/*
 * Starts a WeChat payment from a JSON parameter string and turns WeChat's pay result into an
 * app-wide PayResultEvent. onCreate creates the WeChat API with the configured app id and hands it
 * the launching intent. If WeChat is installed, it pays with the "params" extra; otherwise it
 * closes. WeChat's answer comes back through onNewIntent and handleIntent to onResp, which posts
 * the result code and finishes. payWithParams reuses onResp to report failures it detects itself.
 */
package com.ralnodor.scan.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.config.AppConfig
import com.ralnodor.common.flowevent.ApplicationScopeViewModelProvider
import com.ralnodor.common.flowevent.FlowEventCoreViewModel
import com.ralnodor.common.model.PayResultEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject
import v6.ToastUtils

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    companion object {
        const val PAY_CODE_KEY = "wxPayCode"
    }

    private var wxApi: IWXAPI? = null
    private var pendingParams: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.instance.getString("wx_app_id"), true)
        // If WeChat started the activity with a result, this dispatches that result to onResp.
        wxApi?.handleIntent(intent, this)
        if (wxApi!!.isWXAppInstalled) {
            val spResult = intent.getStringExtra("params")
            if (spResult != null) {
                payWithParams(spResult)
            } else if (pendingParams != null) {
                payWithParams(pendingParams!!)
            } else {
                finish()
            }
        } else {
            ToastUtils.show("抱歉，您未安装微信")
            finish()
        }
    }

    /**
     * Each field is read with optString, so a missing key becomes an empty string instead of an
     * error, and only unparsable JSON reaches the catch block. The app id comes from
     * configuration, not from the JSON.
     */
    fun payWithParams(params: String) {
        try {
            val paramsObject = JSONObject(params)
            val payReq = PayReq()
            payReq.appId = AppConfig.instance.getString("wx_app_id")
            payReq.partnerId = paramsObject.optString("partnerid") // 商户号
            payReq.prepayId = paramsObject.optString("prepayid") // 预支付交易会话ID
            payReq.packageValue = paramsObject.optString("package") // 扩展字段
            payReq.nonceStr = paramsObject.optString("noncestr") // 随机字符串
            payReq.timeStamp = paramsObject.optString("timestamp") // 时间戳
            payReq.sign = paramsObject.optString("sign") //签名
            // If WeChat rejects the request no callback will arrive, so the failure is posted here
            // and the activity closes.
            if (!wxApi!!.sendReq(payReq)) {
                onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_COMM })
                finish()
            }
        } catch (e: JSONException) {
            // Malformed JSON is posted as a failed payment, and the activity closes.
            onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_COMM })
            finish()
            e.printStackTrace()
        }
    }

    override fun onReq(req: BaseReq?) {}

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent)
        wxApi!!.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp) {
        // Only pay responses are forwarded. Any other response type returns early without
        // finishing.
        if (resp.type != ConstantsAPI.COMMAND_PAY_BY_WX) return

        val model = ApplicationScopeViewModelProvider[FlowEventCoreViewModel::class.java]
        val eventKey = PayResultEvent::class.java.name
        val event = PayResultEvent(resp.errCode)
        // The event goes to the application-scoped FlowEventCoreViewModel with the PayResultEvent
        // class name as its key and 0L as the third argument, so subscribers to that key receive
        // the error code.
        model.sendEvent(eventKey, event, 0L)

        finish()
    }
}
