/*
 * release can be called from any thread: the provider arrives asynchronously and the unbinding
 * happens on the main thread.
 */
package feature

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/**
 * 相机资源
 */
object CameraHolder {

    /**
     * Unbinds every CameraX use case from the process camera provider once it is ready, so the
     * camera is free when the capture screen goes away.
     */
    fun release() {
        val context = Utils.getApp()
        val providerFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs only after the future completes, so get() does not wait. CameraX needs
        // unbindAll on the main thread, hence the main executor.
        providerFuture.addListener({ providerFuture.get().unbindAll() }, ContextCompat.getMainExecutor(context))
    }
}
