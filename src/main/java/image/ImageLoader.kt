/*
 * Coil loads the file into the view asynchronously, off the calling thread.
 */
package image

import android.widget.ImageView
import coil.load
import java.io.File

object ImageLoader {

    fun load(imageView: ImageView, file: File) {
        imageView.load(file)
    }
}
