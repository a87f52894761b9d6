/*
 * Shows a waiting screen with an animated loading image and a timed progress bar while one or more
 * photos are prepared and then sent to the view model for processing. initView reads the intent
 * extras and starts the timer. initData prepares the first photo on a background thread, unless
 * enterType is 0, and then loads an ad. Closing the ad or a failed ad calls performAction, which
 * sends currentPhoto to the view model request chosen by the scan type. Each result goes through
 * handleResult: after the last photo it opens the result screen, and before that it prepares and
 * sends the next photo without another ad.
 */
package com.ralnodor.scan.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.CountDownTimer
import androidx.activity.viewModels
import app.config.AppConfig
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.ralnodor.app_real.model.ApiCommonModel
import com.ralnodor.common.ui.base.BaseActivity
import com.ralnodor.scan.databinding.LayoutGeneratePictureWaitingBinding
import com.ralnodor.scan.js.R
import com.ralnodor.scan.viewmodel.PhotoGeneratingViewModel
import constant.ScanType
import app.ads.AdSlots
import store.HistoryStore
import util.BitmapHelper
import util.BitmapUtils
import util.PhotoSaver
import v6.AdLogger
import v6.ImageProcessor
import v6.ToastUtils
import x5.AdListener
import y5.AdHelper

class PhotoGeneratingActivity : BaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, so the first use of
     * binding in initView is what installs the screen.
     */
    private val binding: LayoutGeneratePictureWaitingBinding by lazy {
        LayoutGeneratePictureWaitingBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }
    }

    private lateinit var countDownTimer: CountDownTimer
    private val viewModel: PhotoGeneratingViewModel by viewModels()

    /**
     * The percentage shown in the bar and text. Timer ticks add 1 each, and handleResult forces it
     * to 100.
     */
    private var progress = 0

    /**
     * Replaced in initView by the stored scan type, which picks the request that performAction
     * makes.
     */
    private var type = ScanType.ONE_CODE.code

    private var apiCommonModel: ApiCommonModel? = null

    private var enterType = 0
    /**
     * Index into morePhotoFileArray of the photo being processed. Only nextPhoto advances it.
     */
    private var requestPhotoIndex = 0
    private var morePhotoFileArray = arrayListOf<String>()
    /**
     * Path sent to the view model. After preparation it is replaced by the prepared file's path,
     * and an empty value means preparation failed.
     */
    private var currentPhoto = ""
    private var isBackLens = false
    private var adHelper: AdHelper? = null

    override fun initView() {
        type = HistoryStore.getScanType()
        apiCommonModel =
            intent.getSerializableExtra("apiCommonModel") as ApiCommonModel
        isBackLens = intent.getBooleanExtra("isBackLens", false)
        enterType = intent.getIntExtra("enterType", 0)
        // The model must carry a non-empty photo list, because entry 0 becomes currentPhoto on the
        // next line.
        morePhotoFileArray = apiCommonModel!!.morePhotoFileArray!!
        currentPhoto = morePhotoFileArray[requestPhotoIndex]

        // Loader with GIF support for the animated loading image
        val imageView = binding.ivLoading
        val imageLoader = ImageLoader.Builder(imageView.context)
            .components {
                // On API 28 and above, GIFs are decoded with ImageDecoderDecoder. Older versions
                // fall back to GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
        imageView.load(R.drawable.generate_picture_loading, imageLoader)

        // Cleared for this run. nextPhoto then adds each result path.
        ImageProcessor.tempFiles.clear()
        // adHelper must exist before initData calls requestAd.
        initAd()
        startCountDown()
        observeViewModel()
    }

    override fun initData() {
        // Runs off the main thread because preparation decodes, rotates and saves bitmaps.
        Thread {
            // With enterType 0 the first photo is sent as given, skipping rotation and
            // compression.
            if (enterType == 0) {
                requestAd()
                return@Thread
            }
            prepareAndRun(currentPhoto) {
                requestAd()
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelCountDown()
        adHelper?.destroy()
    }

    private fun initAd() {
        adHelper = AdHelper(this, true, object : x5.AdListener {
            override fun onShowSuccess() {
                AdLogger.log("onShowSuccess")
            }

            // Both a closed ad and a failed ad start the request, so processing begins whether or
            // not an ad was shown.
            override fun onAdClose() {
                performAction()
            }

            override fun onAdFailed() {
                performAction()
            }
        })
    }

    private fun observeViewModel() {
        // Any error shows a failure toast, stops the timer and closes the screen.
        viewModel.getErrorLiveData().observe(this) {
            ToastUtils.show("生成失败")
            cancelCountDown()
            finish()
        }
        viewModel.getResultLiveData().observe(this) {
            handleResult(it)
        }
    }

    private fun requestAd() {
        val oaId = AppConfig.getInstance().getString("oaIdOrImei")
        adHelper?.loadAd(oaId, AdSlots.getInterstitialAdId(), AdSlots.getRewardVideoSlot(), 1)
    }

    private fun performAction() {
        // Scan types without a branch here make no request.
        when (type) {
            ScanType.REMOVE_HANDLER.code -> viewModel.requestHandwritingData(currentPhoto)
            ScanType.LICENSE.code -> viewModel.businessLicense(currentPhoto)
            ScanType.THREE_CODE.code -> viewModel.requestTranslateData(
                currentPhoto,
                apiCommonModel!!.fromLetter ?: "",
                apiCommonModel!!.toLetter ?: ""
            )

            ScanType.TWO_CODE.code -> viewModel.requestIdentityData(currentPhoto)
        }
    }

    private fun updateProgress(step: Int) {
        // Worked values: step 1 from 37 gives 38, step 100 sets the progress to 100, and step 0
        // leaves it unchanged.
        progress = if (step >= 100) 100 else progress + step
        binding.progressBar.progress = progress
        binding.tvProgress.text = "$progress%"
    }

    /**
     * Returns the path to process, or an empty string on failure. Photos that are neither
     * back-lens nor large are returned unchanged.
     */
    private fun processPhoto(path: String): String {
        var process = path
        val isLargeImage = ImageProcessor.isLargeImage(path)
        if (!isBackLens && !isLargeImage) {
            return process
        }
        // Back-lens photos always go through BitmapHelper and are compressed only when large. Other
        // photos reach here only when large and are just decoded.
        val bitmap = if (isBackLens) {
            val bitmap = BitmapHelper.decodeBitmap(this, path, true)
            if (isLargeImage) {
                bitmap?.let { ImageProcessor.compress(it) }
            } else {
                bitmap
            }
        } else {
            BitmapUtils.getBitmap(path)
        }
        if (bitmap == null) {
            ToastUtils.show("生成出错")
            process = ""
        }
        // The returned path is whatever the save callbacks have set by the time saveBitmap
        // returns. An error empties it.
        bitmap?.let {
            PhotoSaver.saveBitmap(bitmap, {
                process = it
            }, {
                ToastUtils.show(it)
                process = ""
            })
        }
        return process
    }

    private fun rotateIfNeeded(path: String): String {
        var rotate = ""
        val imageDegree = ImageUtils.getRotateDegree(path)
        // A positive EXIF rotation is applied and saved first, and the saved copy is then
        // processed. If that save fails, the result stays empty, so prepareAndRun finishes the
        // activity.
        if (imageDegree > 0) {
            val bitmap = ImageUtils.rotate(BitmapFactory.decodeFile(path), imageDegree, 0f, 0f)
            PhotoSaver.saveBitmap(bitmap, {
                rotate = processPhoto(it)
            }, {
                ToastUtils.show(it)
            })
        } else {
            rotate = processPhoto(path)
        }
        return rotate
    }


    private fun prepareAndRun(path: String, next: () -> Unit) {
        currentPhoto = rotateIfNeeded(path)
        // A failed preparation ends the screen without running next.
        if (currentPhoto.isEmpty()) {
            finish()
            return
        }

        // With enterType 3 the prepared photo is also saved to the gallery.
        if (enterType == 3) {
            PhotoSaver.saveToGallery(this, currentPhoto) {}
        }
        next.invoke()
    }

    private fun handleResult(photoPath: String?) {
        // Stops the ticks so they cannot move the bar after it is set to 100.
        cancelCountDown()
        updateProgress(100)

        // A null or empty result ends the whole run, and the remaining photos are skipped.
        if (photoPath.isNullOrEmpty()) {
            ToastUtils.show("生成失败")
            finish()
            return
        }

        nextPhoto(photoPath) {
            // The result screen receives the last prepared photo and the last result path.
            CommonResultActivity.start(currentPhoto, photoPath, false)
            finish()
        }
    }

    private fun nextPhoto(photoPath: String, next: () -> Unit) {
        ImageProcessor.tempFiles.add(photoPath)
        // For example, with 3 photos, the results at index 0 and 1 prepare the next photo, and the
        // result at index 2 runs next.
        if (requestPhotoIndex == morePhotoFileArray.size - 1) {
            next.invoke()
        } else {
            requestPhotoIndex++
            val nextPath = morePhotoFileArray[requestPhotoIndex]
            // Off the main thread, as in initData.
            Thread {
                // Later photos go straight to performAction, so only the first request waits for
                // an ad.
                prepareAndRun(nextPath) {
                    performAction()
                }
            }.start()
        }
    }

    private fun startCountDown() {
        // Runs 5000 ms with a 50 ms interval, which gives about 100 ticks of +1 each.
        countDownTimer = object : CountDownTimer(5000, 50) {
            override fun onTick(millisUntilFinished: Long) {
                updateProgress(1)
            }

            override fun onFinish() {
                // Step 0 leaves the progress where the ticks left it.
                updateProgress(0)
            }
        }
        countDownTimer.start()
    }

    private fun cancelCountDown() {
        countDownTimer.cancel()
    }

    companion object {
        fun start2(
            apiCommonModel: ApiCommonModel,
            enterType: Int,
            isBackLens: Boolean?
        ) {
            // Built with the application context. A null isBackLens is stored as false.
            val intent = Intent(Utils.getApp(), PhotoGeneratingActivity::class.java)
            intent.putExtra("apiCommonModel", apiCommonModel)
            intent.putExtra("enterType", enterType)
            intent.putExtra("isBackLens", isBackLens ?: false)
            ActivityUtils.startActivity(intent)
        }
    }
}
