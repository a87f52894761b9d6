/*
 * Checks under Robolectric that AppConfig keeps typed values and JSON objects in the app_config
 * preferences file, and that every entry point and reader sees them.
 */
package app.config

import com.ralnodor.common.model.ConfigModel
import com.ralnodor.common.model.UserInfoModel
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    // One persisted store: put(key, Any) stores by the value's type, objects as JSON, and the
    // readers the screens use get each value back.
    @Test
    fun readersGetWhatPutWroteByType() {
        val user = UserInfoModel("10001", "1", 1, "2030-01-01 00:00:00")
        // Mixing getInstance(), get() and instance() across writes and reads shows that all three
        // reach the same store.
        AppConfig.getInstance().put("is_vip", true)
        AppConfig.getInstance().put("strategyNum", 7)
        // The entrance is stored through its value and read back as the plain string HOME.
        AppConfig.getInstance().put("tracker_order_entrance", order.OrderEntrance.HOME.value)
        AppConfig.get().putObject("user_info", user)
        AppConfig.instance().put("config_info", ConfigModel("refund_url", "http://x/refund"))

        // UserManager reads is_vip from the same store, so the flag written above reaches it.
        assertTrue(v6.UserManager.isVip())
        assertEquals(7, AppConfig.get().getInt("strategyNum", 0))
        assertEquals("HOME", AppConfig.get().getString("tracker_order_entrance", "NULL"))
        assertEquals(user, AppConfig.get().getObject("user_info", UserInfoModel::class.java))
        assertEquals(
            ConfigModel("refund_url", "http://x/refund"),
            AppConfig.getInstance().getObject("config_info", ConfigModel::class.java)
        )
        // absent keys: "" / default / null, and hasKey tells them apart
        assertTrue(AppConfig.get().hasKey("strategyNum"))
        assertFalse(AppConfig.get().hasKey("absent"))
        assertEquals("", AppConfig.get().getValue("absent"))
        assertNull(AppConfig.get().getObject("absent", UserInfoModel::class.java))
        // persisted: the values are in the app's preferences file, typed
        val file = RuntimeEnvironment.getApplication().getSharedPreferences("app_config", Context.MODE_PRIVATE)
        assertTrue(file.getBoolean("is_vip", false))
        assertEquals(7, file.getInt("strategyNum", 0))
    }
}
