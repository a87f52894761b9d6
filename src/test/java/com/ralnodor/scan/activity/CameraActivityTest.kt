/*
 * Robolectric tests of CameraActivity for three scan types: the ID-card front-then-back flow,
 * translation with language spinners and album picking, and the permission dialogs shown when
 * nothing is granted. launch grants the given permissions and stores the scan code in HistoryStore
 * before building the activity, so the page opens for that type. With no camera present,
 * imageSaved drives the page's own save callback by reflection. Results are read from the intents
 * the page starts and from whether it is finishing.
 */
package com.ralnodor.scan.activity

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.ralnodor.app_real.model.ApiCommonModel
import com.ralnodor.common.ui.widgets.PermissionDialog
import com.ralnodor.scan.TestServer
import com.ralnodor.scan.assertInsideWindow
import com.ralnodor.scan.js.R
import com.skydoves.powerspinner.PowerSpinnerView
import config.CameraConfig
import constant.ScanType
import java.io.File
import java.time.Duration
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
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import store.HistoryStore

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * With no permissions in granted, as in withoutPermissionTheDialogAsks, nothing is granted and
     * the page must ask for them.
     */
    private fun launch(type: ScanType, vararg granted: String): CameraActivity {
        shadowOf(app).grantPermissions(*granted)
        HistoryStore.setCode(type.code)
        return Robolectric.buildActivity(CameraActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * One byte makes a real, non-empty file. These tests only compare the paths the page passes
     * on.
     */
    private fun photo(name: String) = File(app.filesDir, name).apply { writeBytes(byteArrayOf(1)) }.path

    /** The photo CameraX saved reaches the page through the page's own capture callback. */
    private fun imageSaved(activity: CameraActivity, path: String) {
        // The class CameraActivity$takePhoto$1 is built with the activity and the save path as
        // constructor arguments. If takePhoto no longer has such a class, Class.forName throws and
        // the test fails.
        val callback = Class.forName(CameraActivity::class.java.name + "\$takePhoto\$1")
            .getDeclaredConstructor(CameraActivity::class.java, String::class.java)
            .apply { isAccessible = true }.newInstance(activity, path) as ImageCapture.OnImageSavedCallback
        // The results carry a null Uri, so the path that reaches the next screen can only come
        // from the constructor argument.
        callback.onImageSaved(ImageCapture.OutputFileResults(null))
        // Runs whatever the callback queued on the main looper before the checks.
        idle()
    }

    /**
     * The cast throws if the extra is missing, which fails the test.
     */
    private fun model(intent: Intent) = intent.getSerializableExtra("apiCommonModel") as ApiCommonModel

    // An ID card takes the front, then the back, and only then opens PhotoGeneratingActivity
    // with both photos (lens switched to the front camera, so the photos go on as mirrored). On
    // Android 13+ the camera permission alone lets the shutter and the lens switch work.
    @Test
    fun idCardTakesFrontThenBackBeforeGenerating() {
        val camera = launch(ScanType.TWO_CODE, Manifest.permission.CAMERA)
        val b = camera.binding
        assertEquals(View.VISIBLE, b.clIdentifyContainer.visibility)
        assertEquals(camera.getString(R.string.identify_front_desc), b.tvIdentifyDesc.text.toString())
        // No camera here: the shutter reaches CameraX, whose failure the page toasts.
        TestServer.idleUntil { ProcessCameraProvider.getInstance(camera).isDone }
        // The provider future is awaited first, so the click goes through CameraX and ends in its
        // not-bound error toast. CAMERA is granted, so no dialog appears.
        b.ivCameraBtn.performClick()
        idle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not bound to a valid Camera"))
        assertNull(camera.supportFragmentManager.findFragmentByTag("PermissionDialog"))
        b.ivReversalBtn.performClick()
        assertNull(camera.supportFragmentManager.findFragmentByTag("PermissionDialog"))
        val front = photo("front.jpg")
        val back = photo("back.jpg")
        // After the first photo the page stays (no activity started), and the guide switches to
        // the back side.
        imageSaved(camera, front)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(View.VISIBLE, b.ivIdentifyReverse.visibility)
        assertEquals(View.GONE, b.ivIdentifyPeople.visibility)
        assertEquals(camera.getString(R.string.identify_reverse_desc), b.tvIdentifyDesc.text.toString())
        // The second photo completes the pair and starts PhotoGeneratingActivity with both paths
        // in capture order.
        imageSaved(camera, back)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PhotoGeneratingActivity::class.java.name, next.component!!.className)
        assertEquals(listOf(front, back), model(next).morePhotoFileArray)
        // 3 is the enterType the camera sends. PhotoGeneratingTest opens that page with the same 3
        // through start2.
        assertEquals(3, next.getIntExtra("enterType", 0))
        assertTrue(next.getBooleanExtra("isBackLens", false))
        assertTrue(camera.isFinishing)
    }

    // Translation shows the language spinners (a pair of one language is refused), and a photo
    // picked in the album goes on with the chosen pair.
    @Test
    fun albumPhotoGoesOnWithChosenLanguages() {
        // CameraConfig is shared state, so the pair is set before launch to fix the starting
        // spinner indexes: zh at 0, en at 1.
        CameraConfig.fromLetter = "zh"
        CameraConfig.toLetter = "en"
        // Only media-read permissions are granted, which covers the album path used here.
        val camera = launch(ScanType.THREE_CODE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val spinners = camera.binding.includeSpinner.root
        assertEquals(View.VISIBLE, spinners.visibility)
        val left = spinners.findViewById<PowerSpinnerView>(R.id.left_spinner_view)
        val right = spinners.findViewById<PowerSpinnerView>(R.id.right_spinner_view)
        assertEquals(listOf(0, 1), listOf(left.selectedIndex, right.selectedIndex))
        // Left index 2 maps to jp as fromLetter.
        left.selectItemByIndex(2)
        assertEquals("jp", CameraConfig.fromLetter)
        // Index 2 on the right would make both sides jp. The page refuses it, keeping toLetter at
        // en and moving the right spinner back to index 1.
        right.selectItemByIndex(2)
        assertEquals("en", CameraConfig.toLetter)
        assertEquals(1, right.selectedIndex)

        // DoubleUtils keeps the last click time in a static field. Zeroing it and moving the clock
        // on by a second keeps the album click from being dropped as a repeat.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        camera.binding.ivPhoto.performClick()
        idle()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val picked = photo("picked.jpg")
        // Hands the picked media straight to the selector's result listener, the one set up when
        // the album was opened.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = picked }))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PhotoGeneratingActivity::class.java.name, next.component!!.className)
        val model = model(next)
        assertEquals(listOf(picked), model.morePhotoFileArray)
        assertEquals("jp" to "en", model.fromLetter to model.toLetter)
        // The default of true here proves that the page wrote false for an album photo.
        assertFalse(next.getBooleanExtra("isBackLens", true))
        assertTrue(camera.isFinishing)
    }

    // Without permissions the album and the shutter ask first, in a readable dialog; cancelling the album's dialog
    // stays on the page, cancelling the camera's closes it.
    @Test
    fun withoutPermissionTheDialogAsks() {
        val camera = launch(ScanType.REMOVE_HANDLER)
        // Shared check for both dialogs. The text must match the resource, the content must be at
        // least 200 dp wide and each button at least 80 dp wide inside the window, and then Cancel
        // is tapped.
        fun cancelDialog(text: Int) {
            idle()
            val dialog = camera.supportFragmentManager.findFragmentByTag("PermissionDialog") as PermissionDialog
            val view = dialog.requireView()
            assertEquals(camera.getString(text), view.findViewById<TextView>(R.id.tv_content).text.toString())
            assertInsideWindow(200, view.findViewById(R.id.tv_content))
            assertInsideWindow(80, view.findViewById(R.id.tv_agree), view.findViewById(R.id.tv_cancel))
            view.findViewById<View>(R.id.tv_cancel).performClick()
            idle()
        }
        camera.binding.ivPhoto.performClick()
        cancelDialog(R.string.permission_album)
        assertNull(camera.supportFragmentManager.findFragmentByTag("PermissionDialog"))
        // Cancelling the album request leaves the page open.
        assertFalse(camera.isFinishing)
        camera.binding.ivCameraBtn.performClick()
        cancelDialog(R.string.permission_camera)
        // Cancelling the camera request finishes the page and starts nothing.
        assertTrue(camera.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
