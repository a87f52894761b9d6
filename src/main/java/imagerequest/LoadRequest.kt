package imagerequest

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

/**
 * coil 的 ImageRequest
 */
class LoadRequest private constructor(val imageRequest: ImageRequest) {

    class Builder(context: Context) {
        private val builder = ImageRequest.Builder(context)

        fun data(data: Any?) = apply { builder.data(data) }

        fun target(imageView: ImageView) = apply { builder.target(imageView) }

        fun build() = LoadRequest(builder.build())
    }
}
