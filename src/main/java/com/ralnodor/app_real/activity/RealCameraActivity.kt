/*
 * Runs a CameraX capture screen whose behaviour depends on the scan mode read from HistoryStore
 * during setup. onSetupPage sets up the title bar and tabs, draws the UI for the mode, and binds
 * preview and capture use cases once the camera provider is ready. The shutter and lens-switch
 * taps go through checkPermissionsAndCapture, which either runs the action stored in pendingAction
 * or asks for the capture permissions. Captured or picked images collect in photoPaths through
 * handlePhotoResult. finishWithResult then passes them to RealPhotoGeneratingActivity and closes
 * this screen.
 */
package com.ralnodor.app_real.activity

import android.content.Intent
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.config.AppConfig
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.ralnodor.app_real.databinding.ActivityRealCameraBinding
import com.ralnodor.app_real.dialog.RealFunctionDialog
import com.ralnodor.app_real.model.ApiCommonModel
import com.ralnodor.common.R
import com.ralnodor.common.ui.widgets.BaseTabLayout
import com.ralnodor.common.ui.widgets.CustomDialog
import com.ralnodor.common.ui.widgets.PermissionDialog
import com.tencent.bugly.crashreport.CrashReport
import analytics.EventTracker
import constant.ScanType
import feature.CameraHolder
import image.ImageLoader
import java.io.File
import com.permissionx.guolindev.PermissionX
import permission.capturePermissions
import config.CameraConfig
import store.HistoryStore
import utils.DisplayUtils
import utils.PhotoFileManager
import utils.PhotoPicker
import v6.ToastUtils

class RealCameraActivity : BaseTabLayout() {

    companion object {
        /**
         * Starts the screen with no extras, so the mode always comes from HistoryStore in
         * onSetupPage.
         */
        fun launch() {
            ActivityUtils.startActivity(RealCameraActivity::class.java)
        }
    }

    // Inflated on first access, which also sets it as the content view
    private val binding: ActivityRealCameraBinding by lazy {
        ActivityRealCameraBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Replaced on every bind and null until the first bind finishes; while it is null, takePhoto
     * does nothing.
     */
    private var imageCapture: ImageCapture? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * false selects the back lens; toggleCamera flips it, and it is also passed on to the review
     * and generating screens.
     */
    private var frontCamera: Boolean = false
    /**
     * 0 means take a photo and 1 means switch lens; the tapped button sets it just before
     * checkPermissionsAndCapture reads it.
     */
    private var pendingAction: Int = 0
    /**
     * In TWO_CODE mode this stays true until the first image arrives, then turns false so the next
     * image completes the pair.
     */
    private var isFrontSide = true
    /**
     * Images for the current result, oldest first; updateModeUi shows the last one as the
     * thumbnail.
     */
    private var photoPaths = arrayListOf<String>()
    private var captureMode = ScanType.ONE_CODE.code
    /**
     * Tags the LookMorePhotoActivity request so onActivityResult can recognise its reply.
     */
    private val requestCode = 257
    /**
     * Page count from onPageCountChanged; a value above 0 lets ONE_CODE collect several images
     * instead of finishing after one.
     */
    private var morePhotoCount = 0

    override fun onSetupPage() {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, false)
        // Replaces the ONE_CODE default, so every mode branch below follows the stored mode.
        captureMode = HistoryStore.getScanType()
        binding.topTitleBar.apply {
            setBackModel(0)
            setStatusBarHeight(true)
            setBackClick(this@RealCameraActivity) {
                // The first-run keys are written only when is_not_new_people has never been
                // stored, so later exits leave them as they are.
                if (!AppConfig.instance().hasKey("is_not_new_people")) {
                    AppConfig.instance().putBoolean("is_not_new_people", true)
                    AppConfig.instance().putBoolean("not_show_interstitial_flag", true)
                }
                finish()
                true
            }
        }
        setupTabLayout(binding.tabLayout, captureMode)
        updateModeUi()
        bindCamera()
        setupClickListeners()
    }

    private fun bindCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The provider future completes asynchronously; the listener runs on the main thread,
        // where the use cases are then bound to this activity's lifecycle.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Unbinds everything before binding again, so a rebind after a lens switch replaces the old
     * preview and capture use cases. Any exception from binding is reported to CrashReport.
     */
    private fun bindCameraUseCases() = try {
        cameraProvider?.unbindAll()
        val ratio = DisplayUtils.aspectRatio(this)
        // Falls back to ROTATION_0 while the preview view is not yet attached to a display.
        val rotation = binding.previewView.display?.rotation ?: android.view.Surface.ROTATION_0
        val previewUseCase = Preview.Builder().setTargetAspectRatio(ratio).setTargetRotation(rotation).build()
        // Capture uses the same ratio and rotation as the preview, so the saved image matches what
        // was framed; minimize-latency mode favours shutter speed.
        imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(ratio).setTargetRotation(rotation).build()
        val selector = CameraSelector.Builder()
            .requireLensFacing(if (frontCamera) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK)
            .build()
        previewUseCase.setSurfaceProvider(binding.previewView.surfaceProvider)
        cameraProvider?.bindToLifecycle(this, selector, previewUseCase, imageCapture)
    } catch (e: Exception) {
        CrashReport.postCatchedException(e)
    }

    private fun takePhoto() {
        // Each shot gets a new file path, which reaches handlePhotoResult only after CameraX
        // reports that the file was saved.
        val filePath = PhotoFileManager.newPhotoPath()
        val outputOptions = ImageCapture.OutputFileOptions.Builder(File(filePath)).build()
        imageCapture?.takePicture(outputOptions, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                handlePhotoResult(filePath)
            }

            override fun onError(exception: ImageCaptureException) {
                // Uses the exception message if there is one, otherwise a fixed fallback text.
                ToastUtils.show(exception.message ?: "拍照失败")
                CrashReport.postCatchedException(exception)
            }
        })
    }

    private fun setupClickListeners() {
        with(binding.ivCameraBtn) {
            setOnClickListener {
                // Each button is disabled for 1000 ms after a tap, so repeated taps are dropped
                // while a capture, lens switch or dialog is starting.
                isClickable = false
                pendingAction = 0
                checkPermissionsAndCapture()
                binding.ivCameraBtn.postDelayed({ isClickable = true }, 1000L)
            }
        }
        with(binding.ivReversalBtn) {
            setOnClickListener {
                isClickable = false
                pendingAction = 1
                checkPermissionsAndCapture()
                binding.ivReversalBtn.postDelayed({ isClickable = true }, 1000L)
            }
        }
        with(binding.clPhoto) {
            setOnClickListener {
                isClickable = false
                requestStoragePermission()
                binding.clPhoto.postDelayed({ isClickable = true }, 1000L)
            }
        }
        with(binding.previewView) {
            setOnClickListener {
                resetToolbar()
            }
        }
        with(binding.clMorePhotoContainer) {
            setOnClickListener {
                isClickable = false
                // Opens the collected pages for review; a RESULT_OK reply under requestCode clears
                // them in onActivityResult.
                LookMorePhotoActivity.start(this@RealCameraActivity, buildApiCommonModel(), frontCamera, requestCode)
                binding.clMorePhotoContainer.postDelayed({ isClickable = true }, 1000L)
            }
        }
    }

    private fun buildApiCommonModel(): ApiCommonModel =
        ApiCommonModel(photoPaths, CameraConfig.fromLetter, CameraConfig.toLetter)

    private fun checkPermissionsAndCapture() {
        // The capture permissions must all be granted; if any one is missing, the
        // explanation dialog is shown.
        val hasPermissions = capturePermissions.all { PermissionX.isGranted(this, it) }

        if (hasPermissions) {
            resetToolbar()
            // Runs the action picked by the last tapped button; any other value does nothing.
            when (pendingAction) {
                0 -> takePhoto()
                1 -> toggleCamera()
            }
        } else {
            PermissionDialog(getString(R.string.permission_camera), object : PermissionDialog.PermissionDialogCallback {
                override fun onConfirm() {
                    requestPermissionsWithDialog()
                }

                // Declining closes the screen; on first run the first-run keys are stored before
                // it closes.
                override fun cancel() {
                    if (!AppConfig.instance().hasKey("is_not_new_people")) {
                        AppConfig.instance().putBoolean("is_not_new_people", true)
                        AppConfig.instance().putBoolean("not_show_interstitial_flag", true)
                        finish()
                    }
                    finish()
                }
            }).show(supportFragmentManager, "PermissionDialog")
        }
    }

    private fun requestStoragePermission() {
        resetToolbar()
        // The second argument is true only while no page count above 0 has been reported.
        PhotoPicker.selectPhotos(this, morePhotoCount == 0) { paths ->
            if (captureMode == ScanType.TWO_CODE.code) {
                handlePhotoResult(paths[0])
            } else {
                photoPaths.clear()
                photoPaths.addAll(paths)
                finishWithResult()
            }
        }
    }

    private fun requestPermissionsWithDialog() {
        // On full grant only the camera is bound again, and the tapped action is not replayed, so
        // the user has to tap again; any denial closes the screen.
        PermissionX.init(this).permissions(capturePermissions)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(CustomDialog(getString(R.string.permission_camera_self), deniedList))
            }
            .request { allGranted, _, _ ->
                if (allGranted) bindCamera() else finish()
            }
    }

    // Shows the feature intro dialog only the first time each function is opened
    private fun showFunctionDialog() {
        // Each branch reads its flag with a default of true and then writes false, so shouldShow
        // is true only on the first resume for that mode. For example, the first ONE_CODE visit
        // shows the dialog and every later one reads false. FOUR_CODE and any unknown code share
        // the else key.
        val shouldShow = when (HistoryStore.getScanType()) {
            ScanType.ONE_CODE.code -> AppConfig.instance().getBoolean("is_function_scan_text", true).also {
                AppConfig.instance().putBoolean("is_function_scan_text", false)
            }
            ScanType.TWO_CODE.code -> AppConfig.instance().getBoolean("is_function_id_card", true).also {
                AppConfig.instance().putBoolean("is_function_id_card", false)
            }
            ScanType.THREE_CODE.code -> AppConfig.instance().getBoolean("is_function_translate", true).also {
                AppConfig.instance().putBoolean("is_function_translate", false)
            }
            else -> AppConfig.instance().getBoolean("is_function_get_text", true).also {
                AppConfig.instance().putBoolean("is_function_get_text", false)
            }
        }
        if (shouldShow) RealFunctionDialog().show(supportFragmentManager, "RealFunctionDialog")
    }

    private fun resetToolbar() {
        // Only FOUR_CODE resets the title bar; this runs before every capture, lens switch, pick
        // and preview tap.
        if (captureMode == ScanType.FOUR_CODE.code) {
            binding.topTitleBar.reset()
        }
    }

    private fun updateModeUi() {
        when (captureMode) {
            ScanType.ONE_CODE.code -> {
                binding.tabLayout.visibility = View.VISIBLE
                // The thumbnail and badge appear only in multi-page use with at least one image;
                // with three collected images, the third image is shown and the badge reads 3.
                if (morePhotoCount > 0 && photoPaths.size > 0) {
                    ImageLoader.load(binding.ivMorePhoto, File(photoPaths[photoPaths.size - 1]))
                    binding.tvSubscript.text = photoPaths.size.toString()
                    binding.clMorePhotoContainer.visibility = View.VISIBLE
                } else {
                    binding.clMorePhotoContainer.visibility = View.GONE
                }
            }
            ScanType.TWO_CODE.code -> {
                binding.clIdentifyContainer.visibility = View.VISIBLE
                // The front flag decides which guide image and hint text are visible, so after the
                // first image the UI switches to the reverse side.
                if (isFrontSide) {
                    binding.ivIdentifyPeople.visibility = View.VISIBLE
                    binding.ivIdentifyReverse.visibility = View.GONE
                    binding.tvIdentifyDesc.text = resources.getString(com.ralnodor.app_real.R.string.identify_front_desc)
                } else {
                    binding.ivIdentifyPeople.visibility = View.GONE
                    binding.ivIdentifyReverse.visibility = View.VISIBLE
                    binding.tvIdentifyDesc.text = resources.getString(com.ralnodor.app_real.R.string.identify_reverse_desc)
                }
            }
            ScanType.THREE_CODE.code -> {
                // The spinner is tied to this activity's lifecycle.
                binding.topTitleBar.setSpinnerItems(0, 1) { spinnerView ->
                    spinnerView.lifecycleOwner = this@RealCameraActivity
                }
            }
        }
    }

    private fun handlePhotoResult(path: String) {
        when (captureMode) {
            ScanType.ONE_CODE.code -> {
                if (morePhotoCount > 0) {
                    // Caps the batch at 10: images are added while the size is 0 to 9, so the
                    // eleventh image only shows the toast.
                    if (photoPaths.size < 10) {
                        photoPaths.add(path)
                        updateModeUi()
                    } else ToastUtils.show("已经到拍摄照片最大张数")
                } else {
                    photoPaths.add(path)
                    finishWithResult()
                }
                // After any ONE_CODE image the tabs are hidden, so the page mode cannot change
                // once capturing has started.
                binding.tabLayout.visibility = View.GONE
            }
            ScanType.TWO_CODE.code -> {
                photoPaths.add(path)
                // The first image is treated as the front: the flag flips and the reverse hint is
                // shown. The second image finishes, leaving photoPaths as front then reverse.
                if (isFrontSide) {
                    isFrontSide = false
                    updateModeUi()
                } else finishWithResult()
            }
            // Both modes finish on their first image.
            ScanType.THREE_CODE.code, ScanType.FOUR_CODE.code -> {
                photoPaths.add(path)
                finishWithResult()
            }
        }
    }

    private fun finishWithResult() {
        // finish is called first; then the model is built from the current photoPaths, the
        // generating screen is started, and the list is cleared for this instance.
        finish()
        RealPhotoGeneratingActivity.start(buildApiCommonModel(), 3, frontCamera)
        photoPaths.clear()
    }

    private fun toggleCamera() {
        // The rebind goes through the provider future again, so the new lens takes effect only
        // when its listener runs.
        frontCamera = !frontCamera
        bindCamera()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK reply from LookMorePhotoActivity clears the batch; updateModeUi then
        // hides the thumbnail because photoPaths is empty.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            photoPaths.clear()
            updateModeUi()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // A back press on first run stores the same first-run keys as the title-bar back button.
        if (!AppConfig.instance().hasKey("is_not_new_people")) {
            AppConfig.instance().putBoolean("is_not_new_people", true)
            AppConfig.instance().putBoolean("not_show_interstitial_flag", true)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but the dialog shows at most once per mode key.
        showFunctionDialog()
        when (captureMode) {
            ScanType.ONE_CODE.code -> EventTracker.onEvent("文档扫描单页拍摄页")
            ScanType.TWO_CODE.code -> EventTracker.onEvent("证件扫描拍摄页")
            ScanType.THREE_CODE.code -> EventTracker.onEvent("拍照翻译拍摄页")
            ScanType.FOUR_CODE.code -> EventTracker.onEvent("提取文字拍摄页")
        }
    }

    override fun onPageCountChanged(pageCount: Int) {
        // Stores the count and redraws: a positive count shows the thumbnail of any collected
        // images, and 0 hides it.
        morePhotoCount = pageCount
        updateModeUi()
        if (pageCount == 0) {
            EventTracker.onEvent("文档扫描单页拍摄页")
        } else {
            EventTracker.onEvent("文档扫描多页拍摄页")
        }
    }

    override fun onReleaseResources() {
        CameraHolder.release()
    }

    override fun onEmptyHook() {}
}
