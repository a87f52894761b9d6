/*
 * Shows one scan result, with the layout picked by the scan type stored in HistoryStore: editable
 * text for THREE_CODE and LICENSE, front and back images for TWO_CODE, and one image for
 * REMOVE_HANDLER. The file path, the recognised text and the fast-jump flag arrive as intent
 * extras written by Launcher.start. Images are read from the shared
 * ImageUtils.resultPhotoFileArray, which must be filled before this screen opens. Unless the
 * fast-jump flag is set, initView ends by prepending a history entry that saveHistory keeps as
 * JSON in HistoryStore.
 */
package com.ralnodor.scan.activity

import analytics.EventTracker
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import app.config.AppConfig
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.ralnodor.ad_lib.manager.AdBannerManager
import com.ralnodor.app_real.model.ResultHistoryModel
import com.ralnodor.common.ui.base.BaseActivity
import com.ralnodor.scan.databinding.ActivtyCommonResultBinding
import constant.ScanType
import store.HistoryStore
import util.BitmapUtils
import util.ImageUtils
import util.PhotoSaver
import v6.ToastUtils

/**
 * desc   : 扫描结果
 */
class CommonResultActivity : BaseActivity() {

    /**
     * The first access also sets the inflated layout as the content view, so nothing is shown
     * until binding is first read.
     */
    private val binding: ActivtyCommonResultBinding by lazy {
        ActivtyCommonResultBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }
    }

    /**
     * Banner lifecycle forwarding in onPause, onResume and onDestroy uses safe calls, so each call
     * does nothing while this stays null.
     */
    private var adBannerManager: AdBannerManager? = null
    /**
     * When true, initView skips saveHistory, so this visit leaves no history entry.
     */
    private var isFastJump = false

    override fun onDestroy() {
        super.onDestroy()
        adBannerManager?.destroy()
    }

    override fun onPause() {
        super.onPause()
        adBannerManager?.pause()
    }

    override fun onResume() {
        super.onResume()
        adBannerManager?.resume()
    }

    override fun initData() {
    }

    override fun initView() {
        isFastJump = intent.getBooleanExtra("is_fast_jump", false)
        // The title must be set before saveHistory runs, because saveHistory reads it back from
        // tvTitle as the prefix of the stored entry.
        binding.tvTitle.text = AppConfig.getInstance().getString("result_title_fake","拍照翻译")

        // A missing path becomes an empty string, and that empty string is what gets stored in the
        // history model.
        val filePath = intent.getStringExtra("extra_file_path")
            ?: ""

        // start always writes this extra, turning a null result into an empty string, so the title
        // fallback applies only when the intent has no "content" extra at all.
        val content = intent.getStringExtra("content")
            ?: AppConfig.getInstance().getString("result_title_fake","拍照翻译")
        // 保存到历史记录的内容
        var historyContent = ""
        // The same pattern is used on every button: clicks are disabled at once and enabled again
        // 1000 ms later, so repeated taps while the screen closes do not start several activities
        // or saves.
        binding.ivBack.setOnClickListener {
            it.isClickable = false
            finish()
            MainActivity.launch()
            binding.ivBack.postDelayed({
                binding.ivBack.isClickable = true
            }, 1000)
        }

        // 当前类型
        val currentScene = HistoryStore.getScanType()

        // 只显示文本
        if (currentScene == ScanType.THREE_CODE.code || currentScene == ScanType.LICENSE.code) {
            binding.layoutText.root.visibility = View.VISIBLE
            binding.layoutText.etResult.setText(content)
            binding.layoutText.tvToCamera.setOnClickListener {
                it.isClickable = false
                finish()
                CameraActivity.launch()
                binding.layoutText.tvToCamera.postDelayed({
                    binding.layoutText.tvToCamera.isClickable = true
                }, 1000)
            }
            binding.layoutText.tvSave.setOnClickListener {
                it.isClickable = false
                copyResultToClipboard()
                binding.layoutText.tvSave.postDelayed({
                    binding.layoutText.tvSave.isClickable = true
                }, 1000)
            }
            // Only this branch and the final else set historyContent. The two image scenes
            // therefore save an entry that holds just the title and the separator.
            historyContent = content
            // 身份证识别 显示两张照片
        } else if (currentScene == ScanType.TWO_CODE.code) {
            binding.layoutIdCard.root.visibility = View.VISIBLE
            // Both views need at least two files. With zero or one file, both stay empty and no
            // error is shown.
            if (ImageUtils.resultPhotoFileArray.size > 1) {
                binding.layoutIdCard.ivCardFront.setImageBitmap((BitmapUtils.getBitmap(ImageUtils.resultPhotoFileArray[0])))
                binding.layoutIdCard.ivCardBack.setImageBitmap((BitmapUtils.getBitmap(ImageUtils.resultPhotoFileArray[1])))
            }
            binding.layoutIdCard.tvSave.setOnClickListener {
                it.isClickable = false
                saveAllPhotos()
                binding.layoutIdCard.tvSave.postDelayed({
                    binding.layoutIdCard.tvSave.isClickable = true
                }, 1000)
            }
        } else if (currentScene == ScanType.REMOVE_HANDLER.code) {
            binding.layoutImage.root.visibility = View.VISIBLE
            // Only the first file is displayed, but tvSave calls saveAllPhotos, which saves every
            // file in the array.
            if (ImageUtils.resultPhotoFileArray.size > 0) {
                val bitmap = BitmapUtils.getBitmap(ImageUtils.resultPhotoFileArray[0])
                binding.layoutImage.ivResult.setImageBitmap(bitmap)
            }
            binding.layoutImage.tvToCamera.setOnClickListener {
                it.isClickable = false
                finish()
                CameraActivity.launch()
                binding.layoutImage.tvToCamera.postDelayed({
                    binding.layoutImage.tvToCamera.isClickable = true
                }, 1000)
            }
            binding.layoutImage.tvSave.setOnClickListener {
                it.isClickable = false
                saveAllPhotos()
                binding.layoutImage.tvSave.postDelayed({
                    binding.layoutImage.tvSave.isClickable = true
                }, 1000)
            }
            // The event is logged each time initView runs for this scene, not when the user acts.
            EventTracker.onEvent("试卷擦除识别加载动画")
        } else {
            historyContent = content
        }
        if (!isFastJump) {
            saveHistory(filePath, historyContent)
        }
    }

    /**
     * 复制结果到剪切板
     */
    private fun copyResultToClipboard() {
        val clip =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Copies what etResult holds when tapped, which may differ from the original content
        // extra.
        clip.text = binding.layoutText.etResult.text.toString()
        ToastUtils.show("已经复制到剪切板")
    }

    /**
     * Builds an entry from the path, "title：content", the current time formatted as yyyy-MM-dd ·
     * HH:mm, and the current scan type, then merges it into the stored JSON list.
     */
    private fun saveHistory(path: String, content: String) {
        val dataStr = HistoryStore.getHistory()
        var listModels: ArrayList<ResultHistoryModel>
        val currentModel =
            ResultHistoryModel(
                path, binding.tvTitle.text.toString() + "：" + content,
                TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd · HH:mm")),
                HistoryStore.getScanType()
            )
        // An empty store starts a new one-element list instead of parsing.
        if (dataStr.isEmpty()) {
            val jsonStr: String = GsonUtils.toJson(arrayListOf(currentModel))
            HistoryStore.saveHistory(jsonStr)
        } else {
            // The type token allows null elements; the parsed list is then changed in place and
            // written back.
            listModels = GsonUtils.fromJson(
                dataStr,
                object : TypeToken<ArrayList<ResultHistoryModel?>?>() {}.type
            )
            // History holds at most three entries, newest first. The new entry goes to the front;
            // at three, the last (oldest) entry is dropped first, e.g. [C, B, A] plus D gives
            // [D, C, B].
            if (listModels.size < 3) {
                listModels.add(0, currentModel)
            } else {
                listModels.removeAt(listModels.size - 1)
                listModels.add(0, currentModel)
            }
            val jsonStr: String = GsonUtils.toJson(listModels)
            HistoryStore.saveHistory(jsonStr)
        }
    }

    /**
     * Each file is decoded, then saved through callbacks, and each success is then copied to the
     * gallery with a toast. A file that cannot be decoded shows a failure toast and stops the
     * loop, while saves started for earlier files still go on.
     */
    private fun saveAllPhotos() {
        for (imagePath in ImageUtils.resultPhotoFileArray) {
            val bitmap = BitmapUtils.getBitmap(imagePath)
            if (bitmap == null) {
                ToastUtils.show("保存失败")
                break
            }
            PhotoSaver.saveBitmap(bitmap,
                onSuccess = { path ->
                    PhotoSaver.saveToGallery(this, path
                    ) { message ->
                        ToastUtils.show(message)
                    }
                },
                onError = { msg ->
                    ToastUtils.show(msg)
                })
        }
    }

    companion object Launcher {
        /**
         * 启动扫描结果页
         */
        fun start(filePath: String, ocrResult: String?, isFastJump: Boolean) {
            // Uses the application context, so it can start the screen from any caller that has no
            // Activity at hand.
            Intent(Utils.getApp(), CommonResultActivity::class.java).apply {
                putExtra("extra_file_path", filePath)
                putExtra("content", ocrResult ?: "")
                putExtra("is_fast_jump", isFastJump)
            }.also { intent ->
                ActivityUtils.startActivity(intent)
            }
        }
    }

}
