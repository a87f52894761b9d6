package imageloader

import android.content.Context
import coil.imageLoader
import coil.request.Disposable
import imagerequest.LoadRequest

/**
 * coil 的 ImageLoader，接收 LoadRequest
 */
class ImageLoaders private constructor(private val loader: coil.ImageLoader) {

    fun enqueue(request: LoadRequest): Disposable = loader.enqueue(request.imageRequest)

    companion object {
        fun get(context: Context) = ImageLoaders(context.imageLoader)
    }
}
