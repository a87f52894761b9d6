/*
 * Thin wrapper over two AppConfig keys. The scan type is an Int that falls back to
 * ScanType.ONE_CODE when nothing is stored, and the history is raw JSON text that callers parse.
 */
package store

import app.config.AppConfig
import constant.ScanType

/**
 * The current scan type and the scan history (a JSON list), kept in the app's store.
 */
object HistoryStore {
    private const val KEY_SCAN_TYPE = "scan_type"
    private const val KEY_HISTORY = "scan_history"

    /**
     * Without this name, the getter and getScanType() would both compile to getScanType on the JVM
     * and clash.
     */
    @get:JvmName("scanType")
    val scanType: Int
        get() = getScanType()

    fun getScanType(): Int = AppConfig.getInstance().getInt(KEY_SCAN_TYPE, ScanType.ONE_CODE.code)

    fun setCode(code: Int) {
        AppConfig.getInstance().putInt(KEY_SCAN_TYPE, code)
    }

    /**
     * "" while nothing is saved.
     */
    fun getHistory(): String = AppConfig.getInstance().getString(KEY_HISTORY)

    fun saveHistory(json: String) {
        AppConfig.getInstance().putString(KEY_HISTORY, json)
    }
}
