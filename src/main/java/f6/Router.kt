/*
 * The isStrategyA flag picks which of two pay URLs, isPayUrlA or isPayUrlB, PayWebViewActivity
 * opens; both are read at each call.
 */
package f6

import app.config.AppConfig
import com.ralnodor.app_real.activity.PayWebViewActivity

object Router {

    /**
     * Opens the pay page of the user's strategy group, as the mine tab's open-VIP button does.
     */
    fun openPayment() {
        if (AppConfig.getInstance().getBoolean("isStrategyA")) {
            PayWebViewActivity.start(AppConfig.getInstance().getString("isPayUrlA"))
        } else {
            PayWebViewActivity.start(AppConfig.getInstance().getString("isPayUrlB"))
        }
    }
}
