/*
 * Shows a camera preview and turns captured or album-picked photos into a result request for the
 * scan type read from HistoryStore. initView reads that type, adjusts the guide UI and starts the
 * camera. The camera provider arrives asynchronously and bindCameraUseCases binds a preview and an
 * ImageCapture for the current lens. Every photo, whether taken or picked, goes through
 * handleImagePath into imagePaths. TWO_CODE collects a front and a back image before leaving.
 * Every other type leaves after one image, passing the paths and the CameraConfig language letters
 * to PhotoGeneratingActivity.
 */
package com.ralnodor.scan.activity

import analytics.EventTracker
import android.Manifest
import android.os.Build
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
import com.google.common.util.concurrent.ListenableFuture
import com.permissionx.guolindev.PermissionX
import com.ralnodor.app_real.model.ApiCommonModel
import com.ralnodor.common.ui.base.BaseActivity
import com.ralnodor.common.ui.widgets.CustomDialog
import com.ralnodor.common.ui.widgets.PermissionDialog
import com.ralnodor.scan.databinding.ActivityCameraBinding
import com.ralnodor.scan.js.R
import com.skydoves.powerspinner.IconSpinnerAdapter
import com.skydoves.powerspinner.IconSpinnerItem
import com.skydoves.powerspinner.PowerSpinnerView
import com.tencent.bugly.crashreport.CrashReport
import config.CameraConfig
import constant.ScanType
import java.io.File
import permission.capturePermissions
import store.HistoryStore
import utils.AlbumPermissionHelper
import utils.DisplayUtils
import utils.PhotoFileManager
import v6.ToastUtils

/**
 * 相机页面
 */
class CameraActivity : BaseActivity() {

    /**
     * The first access inflates the layout and also calls setContentView. The page's content is
     * therefore attached lazily, on the first use of binding in initView.
     */
    val binding: ActivityCameraBinding by lazy {
        ActivityCameraBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }


    /**
     * This is replaced on every rebind. takePhoto silently does nothing while it is still null.
     */
    private var imageCapture: ImageCapture? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * false selects the back lens. toggleLensFacing flips it and rebinds the camera, and the value
     * is also passed on to the result page.
     */
    private var useFrontCamera = false
    private var captureMode = 0 //0拍照  1前后摄像头切换
    /**
     * This starts on the front side. handleImagePath clears it after the first TWO_CODE photo, so
     * the next photo counts as the reverse side.
     */
    private var isFrontSide = true //是否是正面
    private var imagePaths = arrayListOf<String>()          //图片集合
    /**
     * This default only lasts until initView overwrites it with the value from HistoryStore.
     */
    private var scanType = ScanType.THREE_CODE.code        //当前的拍摄类型

    companion object {
        /**
         * 跳转到当前页面
         */
        fun launch() {
            ActivityUtils.startActivity(CameraActivity::class.java)
        }
    }

    fun initCamera() {
        // The listener runs on the main executor, so getting the provider and binding the use
        // cases both happen on the UI thread. toggleLensFacing calls this again to rebind with the
        // other lens.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({ onCameraProviderReady(cameraProviderFuture) }, ContextCompat.getMainExecutor(this))
    }

    private fun onCameraProviderReady(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // The future has already completed when the listener runs, so get() returns without
        // blocking.
        cameraProvider = cameraProviderFuture.get()
        bindCameraUseCases()
    }

    fun bindCameraUseCases() {
        try {
            // Unbinding first removes the previous lens's use cases before new ones are bound to
            // the same lifecycle.
            cameraProvider?.unbindAll()

            val aspectRatio = DisplayUtils.aspectRatio(this)
            // This falls back to rotation 0 when the preview view is not yet attached to a
            // display.
            val rotation = binding.previewView.display?.rotation ?: 0

            val preview = Preview.Builder().setTargetAspectRatio(aspectRatio).setTargetRotation(rotation).build()
            imageCapture =
                ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).setTargetAspectRatio(aspectRatio).setTargetRotation(rotation).build()

            val cameraSelector = CameraSelector.Builder().requireLensFacing(if (useFrontCamera) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK).build()

            preview.setSurfaceProvider(binding.previewView.surfaceProvider)

            // The use cases follow this activity's lifecycle. Any exception from building or
            // binding is only reported to CrashReport, which leaves the preview blank.
            cameraProvider?.bindToLifecycle(this, cameraSelector, preview, imageCapture!!)
        } catch (exc: Exception) {
            CrashReport.postCatchedException(exc)
        }
    }

    /**
     * 拍照
     */
    fun takePhoto() {
        // The file path is chosen before capture so the success callback can hand exactly this
        // path to handleImagePath.
        val photoFilePath = PhotoFileManager.newPhotoPath()
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(File(photoFilePath)).build()

        imageCapture?.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                // The callback runs on the main executor, so handleImagePath can update views and
                // start the next activity directly.
                handleImagePath(photoFilePath)
            }

            override fun onError(exception: ImageCaptureException) {
                ToastUtils.show(exception.message ?: "拍照失败")
                CrashReport.postCatchedException(exception)
            }
        })
    }

    private fun checkAlbumPermission() {
        // On API 33 and above, the media-read permissions are checked. Older versions check both
        // external-storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestAlbumPermission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            requestAlbumPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    fun requestAlbumPermission(permission: String, permission1: String) {
        // When both permissions are granted, the album helper opens straight away. Only the first
        // returned path is used, so one pick counts as one photo.
        if (PermissionX.isGranted(this, permission) && PermissionX.isGranted(this, permission1)) {
            AlbumPermissionHelper.request(true, this) { paths ->
                handleImagePath(paths[0])
            }
        } else {
            val content = getString(R.string.permission_album)
            val callback = object : PermissionDialog.Callback {
                override fun onConfirm() {
                    AlbumPermissionHelper.request(true, this@CameraActivity) { paths ->
                        handleImagePath(paths[0])
                    }
                }

                override fun cancel() {
                }
            }

            // Without both permissions, an explanation dialog is shown first. Confirm hands the
            // request to AlbumPermissionHelper, and cancel does nothing.
            PermissionDialog(content, callback).show(supportFragmentManager, "PermissionDialog")
        }
    }

    private fun requestPermissions() {
        // If any of the permissions is denied the page finishes, because it cannot work
        // without the camera.
        PermissionX.init(this).permissions(capturePermissions).onExplainRequestReason { scope, deniedList ->
            val dialog = CustomDialog(getString(R.string.permission_camera_self), deniedList)
            scope.showRequestReasonDialog(dialog)
        }.request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                // Granting only initializes the camera. The photo or lens switch that triggered
                // the dialog is not repeated, so the user has to tap again.
                initCamera()
            } else {
                finish()
            }
        }
    }

    private fun startCapture() {
        // Both capture modes need the capture permissions; cancelling the dialog closes the
        // page.
        if (capturePermissions.all { PermissionX.isGranted(this, it) }) {
            // captureMode is set by whichever button was tapped, immediately before this call.
            when (captureMode) {
                0 -> takePhoto()
                1 -> toggleLensFacing()
            }
        } else {
            val content = getString(R.string.permission_camera)
            val callback = object : PermissionDialog.Callback {
                override fun onConfirm() {
                    requestPermissions()
                }

                override fun cancel() {
                    finish()
                }
            }

            PermissionDialog(content, callback).show(supportFragmentManager, "PermissionDialog")
        }
    }

    fun setupClickListeners() {
        binding.apply {
            ivCameraBtn.setOnClickListener {
                // Making the button unclickable ignores further taps for 1000 ms. This prevents a
                // double tap from firing two captures or two lens switches.
                ivCameraBtn.let { view ->
                    view.isClickable = false
                    captureMode = 0
                    startCapture()
                    //在 1秒后让其重新可点击
                    view.postDelayed({
                        view.isClickable = true
                    }, 1000)
                }
            }

            ivReversalBtn.setOnClickListener {
                ivReversalBtn.let { view ->
                    view.isClickable = false
                    captureMode = 1
                    startCapture()
                    //在 1秒后让其重新可点击
                    view.postDelayed({
                        view.isClickable = true
                    }, 1000)
                }
            }

            ivPhoto.setOnClickListener {
                ivPhoto.let { view ->
                    view.isClickable = false
                    checkAlbumPermission()
                    //在 1秒后让其重新可点击
                    view.postDelayed({
                        view.isClickable = true
                    }, 1000)
                }
            }

            // This listener is empty, so taps on the preview are consumed without any effect.
            previewView.setOnClickListener {
            }
        }
    }

    /**
     * 获取接口接口传递的数据
     */
    fun buildApiModel(): ApiCommonModel {
        // The letters come from CameraConfig, which the spinner listeners update, so the model
        // reflects the last language choice.
        return ApiCommonModel(photos = imagePaths, fromLetter = CameraConfig.fromLetter, toLetter = CameraConfig.toLetter)
    }

    /**
     * 初始化左右两个语言选择下拉框
     */
    fun setupSpinners(fromIndex: Int? = null, toIndex: Int? = null, registerLifecycle: (PowerSpinnerView) -> Unit) {
        // The optional indices are passed to CameraConfig before the spinners read tmpFromIndex
        // and tmpToIndex for their initial selection.
        CameraConfig.initTmpIndex(fromIndex, toIndex)
        binding.includeSpinner.root.let { root ->
            root.visibility = View.VISIBLE
            val leftSpinnerView = root.findViewById<PowerSpinnerView>(R.id.left_spinner_view)
            val rightSpinnerView = root.findViewById<PowerSpinnerView>(R.id.right_spinner_view)
            leftSpinnerView.apply {
                setSpinnerAdapter(IconSpinnerAdapter(this))
                setItems(CameraConfig.spinnerItems)
                // The initial selection is made before the selection listener is attached, so it
                // does not trigger the listener.
                selectItemByIndex(CameraConfig.tmpFromIndex)
                registerLifecycle(leftSpinnerView)
                // The new index is stored first. confirmSelection then receives two blocks: one
                // records the letter and display name, and the other re-selects oldIndex.
                setOnSpinnerItemSelectedListener<IconSpinnerItem> { oldIndex, oldItem, newIndex, newItem ->
                    CameraConfig.tmpFromIndex = newIndex
                    CameraConfig.confirmSelection({
                        // tmpFromIndex was just set to newIndex, so the letter and name come from
                        // the same item.
                        CameraConfig.fromLetter = CameraConfig.letterArray[CameraConfig.tmpFromIndex]
                        CameraConfig.fromName = newItem.text.toString()
                    }, {
                        // 选择无效时恢复为之前的选项
                        selectItemByIndex(oldIndex)
                    })
                }
            }
            rightSpinnerView.apply {
                setSpinnerAdapter(IconSpinnerAdapter(this))
                setItems(CameraConfig.spinnerItems)
                // This mirrors the left spinner but updates the target side (tmpToIndex, toLetter,
                // toName).
                selectItemByIndex(CameraConfig.tmpToIndex)
                registerLifecycle(rightSpinnerView)
                setOnSpinnerItemSelectedListener<IconSpinnerItem> { oldIndex, oldItem, newIndex, newItem ->
                    CameraConfig.tmpToIndex = newIndex
                    CameraConfig.confirmSelection({
                        CameraConfig.toLetter = CameraConfig.letterArray[CameraConfig.tmpToIndex]
                        CameraConfig.toName = newItem.text.toString()
                    }, {
                        // 选择无效时恢复为之前的选项
                        selectItemByIndex(oldIndex)
                    })
                }
            }
        }
    }

    fun navigateToResult() {
        // The model is built before imagePaths is cleared. The page then closes, so going back
        // does not return here.
        PhotoGeneratingActivity.start2(buildApiModel(), 3, useFrontCamera)
        imagePaths.clear()
        finish()
    }

    /**
     * 处理拍照后的图片路径　将拍摄的图片保存到集合中
     */
    private fun handleImagePath(path: String) {
        // For example, in TWO_CODE the first photo makes imagePaths hold 1 path, turns isFrontSide
        // false and switches the guide to the reverse side. The second photo makes 2 paths and
        // navigates. Every other type navigates after 1 path.
        when (scanType) {
            ScanType.TWO_CODE.code -> {
                imagePaths.add(path)
                if (isFrontSide) {
                    isFrontSide = false
                    updateSideUi()
                } else {
                    navigateToResult()
                }
            }

            else -> {
                imagePaths.add(path)
                navigateToResult()
            }
        }
    }

    /**
     * 更新身份证正反面UI显示状态
     */
    fun updateSideUi() {
        // This runs from initView and after the first TWO_CODE photo. Scan types other than
        // TWO_CODE and THREE_CODE leave the UI unchanged.
        when (scanType) {
            ScanType.TWO_CODE.code -> {
                binding.apply {
                    clIdentifyContainer.visibility = View.VISIBLE
                    if (isFrontSide) {
                        ivIdentifyPeople.visibility = View.VISIBLE
                        ivIdentifyReverse.visibility = View.GONE
                        tvIdentifyDesc.setText(getResources().getString(R.string.identify_front_desc))
                    } else {
                        ivIdentifyPeople.visibility = View.GONE
                        ivIdentifyReverse.visibility = View.VISIBLE
                        tvIdentifyDesc.setText(getResources().getString(R.string.identify_reverse_desc))
                    }
                }
            }

            ScanType.THREE_CODE.code -> {
                // Each spinner is tied to this activity's lifecycle through the callback.
                setupSpinners { it.lifecycleOwner = this@CameraActivity }
            }
        }
    }

    //切换摄像头
    fun toggleLensFacing() {
        // Flipping the flag alone has no effect. initCamera has to rebind the use cases with the
        // new lens selector.
        useFrontCamera = !useFrontCamera
        initCamera()
    }

    //初始化View
    override fun initView() {
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, false);
        binding.run {
            // 从 HistoryStore 获取扫描类型
            scanType = HistoryStore.getScanType()

            //设置标题
            tvTitle.text = AppConfig.getInstance().getString("result_title_fake")
            imgBack.setOnClickListener {
                finish()
            }
            updateSideUi()
            // The camera is started here without checking capturePermissions. The permission check
            // happens only when a capture button is tapped.
            initCamera()
            setupClickListeners()
        }
    }


    //初始化数据
    override fun initData() {}

    /**
     * 根据日志统计：
     * 拍照：翻译 / 身份证 / 试卷擦除 / 营业执照
     */
    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the page logs the event again. Scan types
        // without a branch log nothing.
        if (scanType == ScanType.THREE_CODE.code) {
            EventTracker.onEvent("拍照翻译加载动画")
        } else if (scanType == ScanType.TWO_CODE.code) {
            EventTracker.onEvent("身份证识别加载动画")
        } else if (scanType == ScanType.REMOVE_HANDLER.code) {
            EventTracker.onEvent("试卷擦除识别加载动画")
        } else if (scanType == ScanType.LICENSE.code) {
            EventTracker.onEvent("营业执照识别加载动画")
        }
    }

}
