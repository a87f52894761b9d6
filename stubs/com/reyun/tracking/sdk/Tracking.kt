// Stand-in for the ReYun (热云) Tracking SDK: keeps what init gets and answers the attribution
// query once per install, on the main thread after init returns, with error code 200 and
// {"info":{"result":<setting reyun_attribution, default "organic">}} ("organic" = natural traffic).
package com.reyun.tracking.sdk

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import storage.RemoteConfig

object Tracking {
    private const val PREFS = "reyun_tracking"
    private const val KEY_ANSWERED = "attribution_answered"

    private var app: Application? = null
    private var parameters: InitParameters? = null
    private var listener: AttributionQueryListener? = null
    private var loginAccount: String? = null

    @JvmStatic
    fun setAttributionQueryListener(listener: AttributionQueryListener) {
        this.listener = listener
    }

    @JvmStatic
    fun initWithKeyAndChannelId(app: Application, parameters: InitParameters) {
        this.app = app
        this.parameters = parameters
        val prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Once per install: the splash starts its ad itself once an attribution is stored, so a
        // second answer would start a second splash ad and navigate twice.
        if (prefs.getBoolean(KEY_ANSWERED, false)) return
        val result = RemoteConfig.get().getString("reyun_attribution").ifEmpty { "organic" }
        val info = JSONObject().put("result", result)
        val attribution = JSONObject().put("info", info).toString()
        Handler(Looper.getMainLooper()).post {
            val current = listener ?: return@post
            prefs.edit().putBoolean(KEY_ANSWERED, true).apply()
            current.onAttributionQuery(200, attribution)
        }
    }

    @JvmStatic
    fun setLoginSuccessBusiness(accountId: String) {
        loginAccount = accountId
    }

    @JvmStatic
    fun exitSdk() {
        listener = null
        parameters = null
        loginAccount = null
        app = null
    }
}
