package session

import app.config.AppConfig
import com.ralnodor.common.model.UserInfoModel

/**
 * The signed-in user, from the stored user_info.
 */
object SessionInfo {

    /**
     * The backend's user info carries no login token, so there is none to give.
     */
    fun token(): String? = null

    fun userId(): String? = AppConfig.getInstance().getObject("user_info", UserInfoModel::class.java)?.userId
}
