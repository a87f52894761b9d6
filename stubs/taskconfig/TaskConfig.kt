// Stand-in for the com.jxzy.task task SDK: its configuration (app id and secret per app
// environment), which the host app supplies.
package taskconfig

abstract class TaskConfig {
    abstract fun getAppIdValue(i3: Int): String

    abstract fun getAppSecret(i3: Int): String
}
