// Stand-in for the com.jxzy.task task SDK credentials: app id and secret, read from the settings
// task_app_id / task_app_secret.
package taskparams

import storage.RemoteConfig

object TaskParams {
    fun appId(): String = RemoteConfig.get().getString("task_app_id")

    fun appSecret(): String = RemoteConfig.get().getString("task_app_secret")
}
