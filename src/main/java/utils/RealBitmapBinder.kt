/*
 * Passes the bitmap object itself in-process, not a parcelled copy.
 */
package utils

import android.graphics.Bitmap
import android.os.Binder

/**
 * 通过 Bundle.putBinder 在进程内传递 Bitmap
 */
class RealBitmapBinder(private val bitmap: Bitmap) : Binder() {

    fun getData(): Bitmap = bitmap
}
