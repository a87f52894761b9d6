/*
 * Lists a user's paid orders in RealBoughtOrderActivity and checks the row binding, the
 * copy-to-clipboard action and the back button. signIn registers a new user through
 * ApiService.createUser and stores it as the splash would. PayRepository then creates one order on
 * TestServer for that user. The activity loads asynchronously, so the test waits for the adapter.
 * It then lays out the RecyclerView by hand so the first row's view holder exists.
 */
package com.ralnodor.app_real.order.activity

import android.content.ClipboardManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import app.config.AppConfig
import com.blankj.utilcode.util.GsonUtils
import com.ralnodor.app_real.R
import com.ralnodor.app_real.order.adapter.RealBoughtOrderAdapter
import com.ralnodor.common.api.base.Result
import com.ralnodor.common.model.PayOrderInfo
import com.ralnodor.common.model.UserInfoModel
import com.ralnodor.scan.TestServer
import kotlinx.coroutines.runBlocking
import network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import repository.PayRepository
import util.RequestBodies

@RunWith(RobolectricTestRunner::class)
class BoughtOrderTest {

    /** The user as the splash stores it after createUser. */
    private fun signIn(): UserInfoModel {
        // nanoTime gives each run a new device id, hence a new user with no earlier orders. That
        // is why the list must hold exactly one item.
        val body = RequestBodies.toRequestBody(GsonUtils.toJson(mapOf("deviceId" to "order-" + System.nanoTime())))
        // runBlocking waits for the suspending call; .data is the registered user's model.
        val user = runBlocking { ApiClient.create(ApiService::class.java).createUser(body) }.data
        AppConfig.get().putObject("user_info", user)
        return user
    }

    // An order made through the pay page's repository is listed; its copy icon puts the order id
    // on the clipboard; the title bar's back closes the screen.
    @Test
    fun ordersAreListedAndOrderIdCopies() {
        TestServer.start()
        val user = signIn()
        // The cast fails the test with a ClassCastException if the repository returns an error
        // instead of an order.
        val order = runBlocking {
            PayRepository().queryPayOrderInfo(
                mapOf("userId" to user.userId, "sku" to 1, "payChannel" to "weixin", "orderEntrance" to "")
            )
        } as Result.Success<PayOrderInfo?>
        val orderId = order.data!!.payOrderId!!

        val activity = Robolectric.buildActivity(RealBoughtOrderActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        // The adapter is set only once the order list has arrived from the server.
        TestServer.idleUntil { list.adapter != null }
        assertEquals(1, list.adapter!!.itemCount)
        // Robolectric does not lay out the list by itself. Measuring and laying it out at exactly
        // 1080 by 1920 makes the RecyclerView bind its rows; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = (list.findViewHolderForAdapterPosition(0) as RealBoughtOrderAdapter.ItemVH).binding
        assertEquals("订单号：$orderId", row.tvRealOrder.text.toString())
        assertEquals("微信支付", row.tvRealPayTypeTitle.text.toString())
        // The amount shown for the order made with sku 1.
        assertEquals("19.9", row.tvRealAmount.text.toString())

        row.ivRealOrderCopy.performClick()
        // The copy icon puts a clip on the system clipboard; its first item's text must equal the
        // order id.
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals(orderId, clip.toString())
        assertEquals("已经复制到剪切板", ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.iv_back).performClick()
        // The back icon calls finish, so isFinishing is true right after the click.
        assertTrue(activity.isFinishing)
    }
}
