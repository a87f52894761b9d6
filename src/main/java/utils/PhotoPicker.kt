/*
 * Opens PictureSelector's image gallery with Coil as its thumbnail loader and passes the file
 * paths of the chosen images to a plain callback.
 */
package utils

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import coil.load
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

object PhotoPicker {

    /**
     * 相册选图，single 为 false 时最多选 10 张（与多页拍摄的上限一致），回调选中图片的文件路径
     */
    fun selectPhotos(activity: FragmentActivity, single: Boolean, onResult: (List<String>) -> Unit) {
        // SINGLE mode picks one image; MULTIPLE mode is capped at 10 by setMaxSelectNum.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(CoilImageEngine)
            .setSelectionMode(if (single) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(10)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only realPath is passed on, in the order the selector returned the items.
                    onResult(result.map { it.realPath })
                }

                // Cancel is swallowed, so callers get no call at all when the user backs out.
                override fun onCancel() {
                }
            })
    }
}

/**
 * PictureSelector 的图片加载，用 coil
 */
private object CoilImageEngine : ImageEngine {
    /**
     * Every load goes through Coil's ImageView extension, which caches and replaces any earlier
     * request on the same view.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    /**
     * size() decodes no larger than the bounds the selector asks for.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        imageView.load(url) { size(maxWidth, maxHeight) }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    /**
     * Pause and resume are no-ops, so loads keep running while the grid scrolls.
     */
    override fun pauseRequests(context: Context) {
    }

    override fun resumeRequests(context: Context) {
    }
}
