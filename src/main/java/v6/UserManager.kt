/*
 * Reads is_vip from AppConfig on every access with no caching; the renamed getter avoids a JVM
 * clash with isVip().
 */
package v6

import app.config.AppConfig

/**
 * VIP state as the backend last reported it (is_vip, from the user's isMember).
 */
object UserManager {

    @get:JvmName("isVipValue")
    val isVip: Boolean
        get() = AppConfig.getInstance().getBoolean("is_vip")

    fun isVip(): Boolean = isVip
}
