/*
 * Shows a waiting screen while one or more photos are prepared and sent for generation, then opens
 * a result screen. Control starts in initView and initData, which may rotate or re-save the first
 * photo on a background thread. An ad then runs, and when it finishes or closes it triggers
 * requestGeneration. The view model's result LiveData feeds handleResult, which either moves to
 * the next photo or launches the result screen. photoIndex, photoPath and ImageProcessor.tempPaths
 * are shared across these steps, and a five-second timer drives the progress bar until the first
 * result arrives.
 */
package com.ralnodor.app_real.activity

import analytics.EventTracker
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import app.config.AppConfig
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.ralnodor.app_real.R.string
import com.ralnodor.app_real.databinding.LayoutRealGeneratePictureWaitingBinding
import com.ralnodor.app_real.model.ApiCommonModel
import com.ralnodor.app_real.viewmodel.RealPhotoGeneratingViewModel
import com.ralnodor.common.R.color
import com.ralnodor.common.R.drawable
import com.ralnodor.common.ui.base.BaseActivity
import store.HistoryStore
import constant.ScanType
import util.BitmapHelper
import util.ImageProcessor
import ad.AdHelper
import listener.AdCallback
import app.ads.AdSlots
import util.PhotoSaver
import v6.ToastUtils

class RealPhotoGeneratingActivity : BaseActivity() {
    /**
     * The first access inflates the layout and sets it as the content view, so the first use of
     * binding in initView installs the screen.
     */
    private val binding by lazy {
        LayoutRealGeneratePictureWaitingBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val viewModel: RealPhotoGeneratingViewModel by viewModels()

    /**
     * Assigned in startCountDown, which initView calls. stopCountDown relies on that having
     * happened.
     */
    private lateinit var countDownTimer: CountDownTimer

    private var isBackLens = false
    private var enterType = 0
    private var codeType = ScanType.ONE_CODE.code
    private var photoPath = ""
    /**
     * Index into morePhotoFileArray of the photo being processed. photoPath holds that photo's
     * prepared path, which requestGeneration sends.
     */
    private var photoIndex = 0
    private var progress = 0

    private var apiCommonModel: ApiCommonModel? = null

    private var morePhotoFileArray: ArrayList<String> = arrayListOf()

    private var adHelper: AdHelper? = null

    override fun initView() {
        codeType = HistoryStore.getScanType()

        // The intent must carry these extras under the keys Launcher.start writes. A missing model
        // fails the cast, and a null or empty photo list fails the next two lines.
        apiCommonModel = intent.getSerializableExtra("apiCommonModel") as ApiCommonModel
        isBackLens = intent.getBooleanExtra("isBackLens", false)
        enterType = intent.getIntExtra("enterType", 0)

        morePhotoFileArray = apiCommonModel!!.morePhotoFileArray!!
        photoPath = morePhotoFileArray[photoIndex]

        // 加载动图需要 GIF 解码器
        val imageLoader = ImageLoader.Builder(binding.ivLoading.context)
            .components {
                // Android P and later decode animated images with ImageDecoder, while older
                // versions use Coil's GIF decoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
        binding.ivLoading.load(drawable.real_generate_picture_loading, imageLoader)

        // Cleared so the results that nextPhoto collects start fresh for this run.
        ImageProcessor.tempPaths.clear()
        initAd()
        startCountDown()
        observeViewModel()
    }

    override fun initData() {
        Thread {
            // Entry type 0 sends the first photo as given, and any other type prepares it before
            // the ad. This runs off the main thread because decoding and saving block.
            if (enterType == 0) {
                loadAd()
            } else {
                processPhoto(photoPath) { loadAd() }
            }
        }.start()
    }

    /***
     * 按需解码、旋转图片并保存，返回保存后的路径
     */
    private fun convertPhoto(path: String): String {
        var nPath = path
        val needRotate = ImageProcessor.needsRotation(path)

        // Only back-lens photos or photos flagged by needsRotation are re-decoded, and all others
        // return the input path unchanged. Back-lens photos are decoded through BitmapHelper and
        // rotated only if they are also flagged.
        if (isBackLens || needRotate) {
            val bitmap = if (isBackLens) {
                val bitmap = BitmapHelper.decodeBitmap(this, path, true)
                if (needRotate) bitmap?.let { ImageProcessor.rotateBitmap(it) } else bitmap
            } else {
                ImageProcessor.loadBitmap(path)
            }

            if (bitmap == null) {
                ToastUtils.show("图片生成出错")
                nPath = ""
            }

            // nPath is set inside the save callbacks, so the returned path reflects the saved file
            // only if saveBitmap calls them before returning. A failed save yields "".
            bitmap?.let {
                PhotoSaver.saveBitmap(it, { nPath = it }, {
                    ToastUtils.show(it)
                    nPath = ""
                })
            }
        }
        return nPath
    }

    /***
     * 按图片角度旋转并保存后再转换
     */
    private fun rotatePhoto(path: String): String {
        var nPath = ""
        val orientation = ImageUtils.getRotateDegree(path)
        // A positive degree, such as 90, means the pixels are rotated and saved first, and
        // convertPhoto then works on that saved copy. A failed save leaves the result as "".
        if (orientation > 0) {
            val bitmap = ImageUtils.rotate(BitmapFactory.decodeFile(path), orientation, 0.0f, 0.0f)
            PhotoSaver.saveBitmap(bitmap, {
                nPath = convertPhoto(it)
            }, {
                ToastUtils.show(it)
            })
        } else {
            nPath = convertPhoto(path)
        }

        return nPath
    }

    /**
     *  初始化执行编辑操作
     */
    private fun processPhoto(path: String, onDone: () -> Unit) {
        photoPath = rotatePhoto(path)
        // An empty path means decoding or saving failed, so the screen closes without generating.
        if (photoPath.isEmpty()) finish()
        else {
            // Entry type 3 also copies the prepared photo to the gallery before continuing.
            if (enterType == 3) {
                PhotoSaver.saveToGallery(this, photoPath) {}
            }
            onDone()
        }
    }

    private fun observeViewModel() {
        viewModel.getErrorLiveData().observe(this) {
            ToastUtils.show(it)
            stopCountDown()
            finish()
        }
        viewModel.getResultLiveData().observe(this) {
            handleResult(it)
        }
    }

    private fun initAd() {
        // Both finishing and closing the ad start generation, so the request goes out however the
        // ad ends.
        adHelper = AdHelper(this, true,object : AdCallback {
            override fun onAdFinished() {
                requestGeneration()
            }

            override fun onAdClose() {
                requestGeneration()
            }

            override fun onAdStart() {

            }
        })
    }

    private fun loadAd() {
        val uniqId = AppConfig.instance.getValue("oaIdOrImei")
        adHelper?.showAd(uniqId, AdSlots.getInterstitialAdId(), AdSlots.getRewardVideoSlot(), 1)
    }

    @SuppressLint("SetTextI18n")
    private fun updateProgress(step: Int) {
        // Steps below 100 accumulate, while 100 or more pins the value at 100. For example, after
        // 40 timer ticks of 1, progress is 40 and the text ends in "40%".
        progress = if (step < 100) {
            progress + step
        } else {
            100
        }
        binding.pbProgressbar.progress = progress

        val spanStr = SpannableString(
            resources.getString(string.generating_loading_text) + progress + "%"
        )
        // The span runs from just after the first 片 character up to, but not including, "%", so
        // only the number is colored. The ClickableSpan has an empty onClick and only recolors the
        // text and drops the underline, and the transparent highlight hides any tap highlight.
        val start = spanStr.indexOf("片") + 1
        val end = spanStr.indexOf("%")
        spanStr.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(color.color_FF1DC67F)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {}
        }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        binding.tvProgress.movementMethod = LinkMovementMethod.getInstance()
        binding.tvProgress.highlightColor = Color.TRANSPARENT
        binding.tvProgress.text = spanStr
    }

    /**
     * 处理多张照片
     */
    private fun nextPhoto(path: String, onDone: () -> Unit) {
        // Each result is recorded here. On the last index onDone runs. Otherwise the next photo is
        // prepared on a background thread and sent straight to generation, without another ad.
        ImageProcessor.tempPaths.add(path)
        if (photoIndex == morePhotoFileArray.size - 1) {
            onDone()
        } else {
            photoIndex++
            Thread { processPhoto(morePhotoFileArray[photoIndex]) { requestGeneration() } }.start()
        }
    }

    /***
     * 请求生成接口
     */
    private fun requestGeneration() {
        // Picks the request by scan type. Translation also passes the from and to letters, each
        // defaulting to "". A type that matches no branch sends nothing, so no result arrives.
        when (codeType) {
            ScanType.ONE_CODE.code -> {
                viewModel.requestScanData(photoPath)
            }
            ScanType.TWO_CODE.code -> {
                viewModel.requestIdentityData(photoPath)
            }
            ScanType.THREE_CODE.code -> {
                viewModel.requestTranslateData(
                    photoPath, apiCommonModel!!.fromLetter ?: "", apiCommonModel!!.toLetter ?: ""
                )
            }
            ScanType.FOUR_CODE.code -> {
                viewModel.requestTextData(photoPath)
            }
            else -> {

            }
        }
    }

    private fun startCountDown() {
        // A 5000 ms timer with 50 ms intervals gives about 100 ticks of 1 percent each, so the bar
        // nears 100 over five seconds. onFinish adds nothing.
        countDownTimer = object : CountDownTimer(5000L, 50L) {
            override fun onTick(millisUntilFinished: Long) {
                updateProgress(1)
            }

            override fun onFinish() {
                updateProgress(0)
            }
        }
        countDownTimer.start()
    }

    private fun stopCountDown() {
        countDownTimer.cancel()
    }

    private fun handleResult(result: String?) {
        // Every result stops the timer and sets the bar to 100, including each intermediate photo
        // of a multi-photo run.
        stopCountDown()
        updateProgress(100)

        if (result.isNullOrEmpty()) {
            ToastUtils.show("图片生成失败")
            finish()
            return
        }
        // After the last photo, translation and text-extraction types open the text result with
        // this result, and all other types open the image result screen.
        nextPhoto(result) {
            if (codeType == ScanType.THREE_CODE.code || codeType == ScanType.FOUR_CODE.code) RealTextResultActivity.launch(
                result
            )
            else RealImageResultActivity.start()

            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopCountDown()
        adHelper?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the page event again.
        trackPageView(codeType)
    }

    // 数据统计
    private fun trackPageView(codeType: Int) {
        if (codeType == ScanType.ONE_CODE.code) EventTracker.onEvent(
            "文档扫描生成页",
        )
        else if (codeType == ScanType.TWO_CODE.code) EventTracker.onEvent("证件扫描生成页")
        else if (codeType == ScanType.THREE_CODE.code) EventTracker.onEvent("拍照翻译生成页")
        else if (codeType == ScanType.FOUR_CODE.code) EventTracker.onEvent("提取文字生成页")
    }

    companion object Launcher {
        fun start(
            apiCommonModel: ApiCommonModel,
            enterType: Int, isBackLens: Boolean?
        ) {
            val intent = Intent(Utils.getApp(), RealPhotoGeneratingActivity::class.java)
            intent.putExtra("apiCommonModel", apiCommonModel)
            intent.putExtra("enterType", enterType)
            // A null isBackLens is stored as false. These keys must match the ones initView reads.
            intent.putExtra("isBackLens", isBackLens ?: false)
            ActivityUtils.startActivity(intent)
        }
    }
}
