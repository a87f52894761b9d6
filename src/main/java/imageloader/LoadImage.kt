package imageloader

import android.widget.ImageView
import image.ImageLoader
import java.io.File

fun ImageView.loadImage(file: File) = ImageLoader.load(this, file)
