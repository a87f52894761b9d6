// Stand-in for the com.jxzy.task task SDK (earn-by-tasks module): keeps what setHost and init get;
// `main` is set once init has run, and the ids it reports are the ones init was given.
package com.jxzy.task

import android.content.Context
import taskconfig.TaskConfig

class Manager private constructor() {

    /** What init got. */
    class Main(
        val context: Context?,
        val config: TaskConfig,
        val userId: Long,
        val listener: TaskListener,
        val oaId: String,
        val appId: String
    )

    fun interface StatisticsListener {
        fun onStatistics(name: String, params: Map<String, Any>)
    }

    var main: Main? = null
        private set
    private var statisticsListener: StatisticsListener? = null

    fun init(
        context: Context?,
        config: TaskConfig,
        userId: Long,
        listener: TaskListener,
        oaId: String,
        appId: String
    ) {
        main = Main(context, config, userId, listener, oaId, appId)
        listener.onInitSuccess()
    }

    fun registerStatistics(listener: StatisticsListener) {
        statisticsListener = listener
    }

    fun getDeviceId(): String = main?.oaId ?: ""

    fun getAppCode(): String = main?.appId ?: ""

    fun getUuid(): String = main?.userId?.toString() ?: ""

    companion object {
        private val manager = Manager()
        private var host: String = ""

        @JvmStatic
        fun setHost(host: String) {
            this.host = host
        }

        @JvmStatic
        fun getInstance(): Manager = manager
    }
}
