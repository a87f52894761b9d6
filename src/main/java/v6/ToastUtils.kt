/*
 * Builds each toast from the application context, so callers need no Activity.
 */
package v6

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.blankj.utilcode.util.Utils

/**
 * Short toasts, shown on the main thread whatever thread calls.
 */
object ToastUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun show(msg: String?) {
        val toast = Runnable { Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show() }
        // On the main thread the toast runs at once; from other threads it is posted, because a
        // Toast needs the main Looper.
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run() else mainHandler.post(toast)
    }

    fun showSuccess() {
        show("操作成功")
    }
}
