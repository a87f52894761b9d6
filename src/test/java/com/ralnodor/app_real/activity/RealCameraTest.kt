/*
 * Drives RealCameraActivity and LookMorePhotoActivity under Robolectric for each scan type. Photos
 * enter through the private capture handler and through PictureSelector's result listener. Each
 * check reads where the flow went from the next started intent and the ApiCommonModel it carries,
 * along with the camera binding's views and the latest toast. camera() stores the scan type in
 * HistoryStore before building the activity, and pick() resets the selector's static click guard
 * before every album pick.
 */
package com.ralnodor.app_real.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.ralnodor.app_real.R
import com.ralnodor.app_real.databinding.ActivityLookMorePhotoBinding
import com.ralnodor.app_real.databinding.ActivityRealCameraBinding
import com.ralnodor.app_real.model.ApiCommonModel
import com.ralnodor.app_real.widgets.MorePhotoBackDialog
import com.ralnodor.common.ui.widgets.PermissionDialog
import com.skydoves.powerspinner.PowerSpinnerView
import config.CameraConfig
import constant.ScanType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import store.HistoryStore
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RealCameraTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Robolectric grants no runtime permissions by default, so CAMERA is granted unless a test
     * wants to see the prompt. The binding is rebuilt from the content view's first child.
     */
    private fun camera(type: Int, granted: Boolean = true): Pair<RealCameraActivity, ActivityRealCameraBinding> {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        HistoryStore.setCode(type)
        // setup() takes the activity through to resumed.
        val a = Robolectric.buildActivity(RealCameraActivity::class.java).setup().get()
        return a to ActivityRealCameraBinding.bind(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /** CameraX binds no camera under Robolectric: a shot enters where the capture callback hands its file on. */
    private fun shoot(a: RealCameraActivity, path: String) {
        // Reflection is needed because handlePhotoResult is private.
        RealCameraActivity::class.java.getDeclaredMethod("handlePhotoResult", String::class.java)
            .apply { isAccessible = true }.invoke(a, path)
    }

    /** The album button opens PictureSelector; the pick comes back through the listener the app gave it. */
    private fun pick(b: ActivityRealCameraBinding, vararg paths: String) {
        // PictureSelector drops a call within 600 ms of its last one (a static, kept between tests)
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)
        // With the guard's timestamp reset, this runs pending main-thread work and moves the clock
        // on 2 s before the tap.
        later()
        b.clPhoto.performClick()
        // Taking the picker intent here keeps it out of the next() checks that follow a pick.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, next()!!.component!!.className)
        // The result goes straight to the listener stored in the selector's config, as if the user
        // had chosen these files; only realPath is filled in.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(ArrayList(paths.map { LocalMedia().apply { realPath = it } }))
    }

    /**
     * idleFor runs due tasks while moving the looper clock forward 2 s, so delayed posts in that
     * window run too.
     */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    /**
     * Each call removes the intent it returns, so a second call sees the next one or null.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity
    /**
     * The generating and batch screens receive the photos inside this serialized model.
     */
    private fun model(i: Intent) = i.getSerializableExtra("apiCommonModel") as ApiCommonModel
    private fun paths(i: Intent) = model(i).morePhotoFileArray!!.toList()
    /**
     * Fails unless an intent exists and targets class c.
     */
    private fun started(i: Intent?, c: Class<*>) = assertEquals(c.name, i!!.component!!.className)

    /** A multi-page batch of [n] shots and the intent its thumbnail opens. */
    private fun batch(n: Int): Triple<RealCameraActivity, ActivityRealCameraBinding, Intent> {
        // Tab 1 is the multi-page mode; the thumbnail container opens the batch viewer.
        val (a, b) = camera(ScanType.ONE_CODE.code)
        b.tabLayout.getTabAt(1)!!.select()
        for (k in 1..n) shoot(a, "/photos/p$k.jpg")
        // Moves the clock on before the tap, as pick does.
        later()
        b.clMorePhotoContainer.performClick()
        val look = next()!!
        started(look, LookMorePhotoActivity::class.java)
        return Triple(a, b, look)
    }

    // A single page goes on at once; an ID card takes the front, then the back (album) before going on.
    @Test
    fun singlePageAndIdCardSidesGoOnToGenerating() {
        // In one-page mode a single shot leaves for generating at once.
        val (one, _) = camera(ScanType.ONE_CODE.code)
        shoot(one, "/photos/page.jpg")
        val i = next()
        started(i, RealPhotoGeneratingActivity::class.java)
        assertEquals(listOf("/photos/page.jpg"), paths(i!!))
        // The extra must be present and equal 3; the default of 0 would show that it is missing.
        assertEquals(3, i.getIntExtra("enterType", 0))
        assertTrue(one.isFinishing)

        // TWO_CODE is the two-sided card flow, and its prompt starts at the front side.
        val (card, b) = camera(ScanType.TWO_CODE.code)
        assertEquals(app.getString(R.string.identify_front_desc), b.tvIdentifyDesc.text.toString())
        pick(b, "/photos/front.jpg")
        // After the front side no screen starts and the camera stays open, now asking for the back
        // with the back preview shown.
        assertNull(next())
        assertFalse(card.isFinishing)
        assertEquals(app.getString(R.string.identify_reverse_desc), b.tvIdentifyDesc.text.toString())
        assertEquals(View.VISIBLE, b.ivIdentifyReverse.visibility)
        pick(b, "/photos/back.jpg")
        val j = next()
        started(j, RealPhotoGeneratingActivity::class.java)
        // Both sides are sent on in order, front first.
        assertEquals(listOf("/photos/front.jpg", "/photos/back.jpg"), paths(j!!))
    }

    // Multi page keeps shots (at most 10, the 11th is refused) and its thumbnail opens the batch.
    @Test
    fun multiPageBatchHoldsAtMostTenShots() {
        val (a, b) = camera(ScanType.ONE_CODE.code)
        // The batch thumbnail stays hidden until the first multi-page shot.
        assertEquals(View.GONE, b.clMorePhotoContainer.visibility)
        b.tabLayout.getTabAt(1)!!.select()
        for (k in 1..11) shoot(a, "/photos/p$k.jpg")
        // The 11th shot is turned away with a toast, no screen starts, and the count stays at 10.
        assertNull(next())
        assertFalse(a.isFinishing)
        assertEquals("已经到拍摄照片最大张数", ShadowToast.getTextOfLatestToast())
        assertEquals("10", b.tvSubscript.text.toString())
        assertEquals(View.VISIBLE, b.clMorePhotoContainer.visibility)
        // Once a batch has shots the mode tabs are hidden, so the mode cannot change partway
        // through.
        assertEquals(View.GONE, b.tabLayout.visibility)
        later()
        b.clMorePhotoContainer.performClick()
        val i = next()
        started(i, LookMorePhotoActivity::class.java)
        // Only the first ten paths are in the batch.
        assertEquals((1..10).map { "/photos/p$it.jpg" }, paths(i!!))
    }

    // Translation hands on the languages picked in the title bar (a language into itself is
    // refused); the pair shown on opening (中文→英语) is the pair in use, whatever was picked last time.
    @Test
    fun translationHandsOnTheTitleBarLanguages() {
        // Letters left over from an earlier run, which the screen must replace with zh to en when
        // it opens.
        CameraConfig.fromLetter = "en"
        CameraConfig.toLetter = "zh"
        val (_, b) = camera(ScanType.THREE_CODE.code)
        // The title bar's two spinners, from on the left and to on the right; index 0 is Chinese,
        // 1 English and 2 Japanese.
        val from = b.topTitleBar.findViewById<PowerSpinnerView>(com.ralnodor.common.R.id.left_spinner_view)
        val to = b.topTitleBar.findViewById<PowerSpinnerView>(com.ralnodor.common.R.id.right_spinner_view)
        assertEquals(View.VISIBLE, from.visibility)
        // Choosing the same language on both sides is refused: the spinner reverts to 0 and the
        // letters stay zh to en.
        from.selectItemByIndex(1) // 英语 into 英语
        assertEquals(0, from.selectedIndex)
        assertEquals("zh" to "en", CameraConfig.fromLetter to CameraConfig.toLetter)
        // Once the target is Japanese, choosing English as the source is allowed.
        to.selectItemByIndex(2) // 日语
        from.selectItemByIndex(1) // 英语
        // An album pick in translation mode goes straight to generating with the chosen pair.
        pick(b, "/photos/sign.jpg")
        val i = next()
        started(i, RealPhotoGeneratingActivity::class.java)
        assertEquals("en", model(i!!).fromLetter)
        // Japanese is sent as the letter jp.
        assertEquals("jp", model(i).toLetter)
        assertEquals(listOf("/photos/sign.jpg"), paths(i))
    }

    // Without permissions a shot first explains them (cancel leaves); with the camera permission
    // (all that Android 13+ needs), a camera error is toasted and the lens switches.
    @Test
    fun shotAsksForPermissionsAndReportsCameraErrors() {
        // Without CAMERA granted, the shutter first shows PermissionDialog, and cancelling it
        // closes the camera.
        val (a, b) = camera(ScanType.FOUR_CODE.code, granted = false)
        b.ivCameraBtn.performClick()
        // Idling commits the dialog fragment so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = a.supportFragmentManager.findFragmentByTag("PermissionDialog") as PermissionDialog
        dialog.requireView().findViewById<View>(com.ralnodor.common.R.id.tv_cancel).performClick()
        assertTrue(a.isFinishing)

        val (c, cb) = camera(ScanType.FOUR_CODE.code)
        // Moves the clock on so the screen's startup work runs before the tap.
        later()
        cb.ivCameraBtn.performClick()
        later()
        assertNull(c.supportFragmentManager.findFragmentByTag("PermissionDialog"))
        // No camera is bound, so the capture fails and the toast carries CameraX's error text,
        // which starts with "Not bound".
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not bound"))
        assertNull(next())
        // Switching lens after the error asks for nothing more and keeps the camera open.
        cb.ivReversalBtn.performClick()
        assertNull(c.supportFragmentManager.findFragmentByTag("PermissionDialog"))
        assertFalse(c.isFinishing)
    }

    // The batch pager counts its pages, and next sends the whole batch on and closes the camera.
    @Test
    fun batchPagerSendsTheWholeBatchOn() {
        val (camera, _, intent) = batch(3)
        // The viewer gets the same intent the thumbnail sent.
        val look = Robolectric.buildActivity(LookMorePhotoActivity::class.java, intent).setup().get()
        val b = ActivityLookMorePhotoBinding.bind(look.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The label counts pages from 1 over the batch size.
        assertEquals("1/3", b.tvNumLabel.text.toString())
        // Jumps to the last page without animation, so the label updates at once.
        b.viewPager.setCurrentItem(2, false)
        assertEquals("3/3", b.tvNumLabel.text.toString())
        // Next sends all three paths on, and then both the viewer and the camera finish.
        b.tvNext.performClick()
        val i = next()
        started(i, RealPhotoGeneratingActivity::class.java)
        assertEquals((1..3).map { "/photos/p$it.jpg" }, paths(i!!))
        assertTrue(look.isFinishing)
        assertTrue(camera.isFinishing)
    }

    // Leaving the batch asks first; cancel stays, confirm returns OK and the camera empties its batch.
    @Test
    fun leavingTheBatchAsksAndEmptiesIt() {
        val (camera, cb, intent) = batch(2)
        // The thumbnail badge counts the shots in the batch.
        assertEquals("2", cb.tvSubscript.text.toString())
        val look = Robolectric.buildActivity(LookMorePhotoActivity::class.java, intent).setup().get()
        val b = ActivityLookMorePhotoBinding.bind(look.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Taps the back icon and then the given dialog button, idling after each so the dialog is
        // shown and then dismissed.
        fun answer(id: Int) {
            b.topTitleBar.findViewById<View>(com.ralnodor.common.R.id.iv_back).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The back dialog is a MorePhotoBackDialog added under the tag SplashDialog.
            val dialog = look.supportFragmentManager.findFragmentByTag("SplashDialog") as MorePhotoBackDialog
            dialog.requireView().findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Cancel keeps the viewer open.
        answer(R.id.tv_esc)
        assertFalse(look.isFinishing)
        answer(R.id.tv_confirm)
        assertTrue(look.isFinishing)
        // Confirm closes the viewer with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(look).resultCode)
        // Robolectric delivers that result to the camera as the answer to the viewer intent, and
        // the camera then hides its batch thumbnail.
        shadowOf(camera).receiveResult(intent, Activity.RESULT_OK, null)
        assertEquals(View.GONE, cb.clMorePhotoContainer.visibility)
        // The next shot counts from 1, which shows the batch was emptied.
        shoot(camera, "/photos/new.jpg")
        assertEquals("1", cb.tvSubscript.text.toString())
    }
}
