/*
 * Shows a centered introduction for one scan feature, chosen by the scan type stored in
 * HistoryStore. That type selects the title, the body text and a bundled raw video. A frame taken
 * from the video is shown as a cover while the VideoView prepares. When the player reports its
 * first rendered frame, the cover is hidden and the video loops. The start button only dismisses
 * the dialog. Window flags are set in onCreateView, and onStart changes the gravity field of the
 * window attributes in place to horizontal centering.
 */
package com.ralnodor.app_real.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.DialogFragment
import com.ralnodor.app_real.R
import com.ralnodor.common.CommonApplication
import constant.ScanType
import store.HistoryStore

class RealFunctionDialog : DialogFragment() {
    private var startButton: TextView? = null

    private var videoView: VideoView? = null
    private var coverImage: ImageView? = null

    private var titleText: TextView? = null
    private var contentText: TextView? = null
    private fun setupWindow() {
        dialog?.window!!.attributes.apply {
            gravity = Gravity.CENTER
        }.also {
            dialog?.window!!.attributes = it
        }

        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Unlike the confirm dialog, setCancelable is not turned off here, so the back key can
        // still dismiss this dialog; only outside touches are ignored.
        dialog?.setCanceledOnTouchOutside(false)

        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window!!.attributes.gravity = Gravity.CENTER_HORIZONTAL

        }
    }

    private fun bindViews(view: View) {
        startButton = view.findViewById(R.id.tv_start)
        startButton?.setOnClickListener {
            // dismissAllowingStateLoss lets the dismissal go through even if the fragment state
            // has already been saved.
            dismissAllowingStateLoss()
        }

        coverImage = view.findViewById(R.id.iv_video)
        videoView = view.findViewById(R.id.videoView)

        titleText = view.findViewById(R.id.tv_title)
        contentText = view.findViewById(R.id.tv_content)

        var uri: Uri
        // ONE_CODE picks the text-scan video, TWO_CODE the ID-card video and THREE_CODE the
        // translate video; any other stored code, including unknown ones, falls through to the
        // get_text content.
        val scanType = HistoryStore.getScanType()
        if (scanType == ScanType.ONE_CODE.code) {
            titleText?.text = getString(R.string.photo_scan_text)
            contentText?.text = getString(R.string.photo_scan_text_content)

            val videoPath = "android.resource://" + requireActivity().packageName + "/" + R.raw.scan_text
            uri = Uri.parse(videoPath)
        } else if (scanType == ScanType.TWO_CODE.code) {
            titleText?.text = getString(R.string.photo_id_card)
            contentText?.text = getString(R.string.photo_id_card_content)

            val videoPath = "android.resource://" + requireActivity().packageName + "/" + R.raw.id_card
            uri = Uri.parse(videoPath)
        } else if (scanType == ScanType.THREE_CODE.code) {
            titleText?.text = getString(R.string.photo_translate)
            contentText?.text = getString(R.string.photo_translate_content)

            val videoPath = "android.resource://" + requireActivity().packageName + "/" + R.raw.translate
            uri = Uri.parse(videoPath)
        } else {
            titleText?.text = getString(R.string.photo_get_text)
            contentText?.text = getString(R.string.photo_get_text_content)

            val videoPath = "android.resource://" + requireActivity().packageName + "/" + R.raw.get_text
            uri = Uri.parse(videoPath)
        }

        // The retriever pulls a still frame from the same video, so the dialog shows an image
        // before playback can begin.
        val retriever = MediaMetadataRetriever()
        retriever.apply {
            setDataSource(CommonApplication.context, uri)
        }
        val bitmap = retriever.getFrameAtTime()
        coverImage?.setImageBitmap(bitmap)
        // Releasing right after the frame is taken frees the retriever's native resources; the
        // bitmap stays usable.
        retriever.release()
        videoView?.apply {
            setVideoURI(uri)
            // The prepared callback starts the actual playback and turns on looping, so the video
            // repeats for as long as the dialog is open.
            setOnPreparedListener { mediaPlayer ->
                //隐藏封面，播放视频。
                mediaPlayer.start() //开始播放
                mediaPlayer.isLooping = true //重复播放
                mediaPlayer.setOnInfoListener { _, what, _ -> //设置监听
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        videoView?.apply {
                            setBackgroundColor(Color.TRANSPARENT) //背景设置为透明
                        }
                        coverImage?.visibility = View.GONE //封面隐藏

                    }
                    // Returning true marks every info event as handled, not only the
                    // rendering-start event.
                    true
                }
            }
            start()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupWindow()
        val view = inflater.inflate(R.layout.dialog_real_function, container, false)

        bindViews(view)

        return view
    }
}
