/*
 * Asks through PermissionX for the media permissions that fit the running Android version, and
 * opens PhotoPicker only once every one of them is granted.
 */
package utils

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

object AlbumPermissionHelper {

    /**
     * 先申请相册权限（与 CameraActivity 检查的两项相同），全部同意后打开相册
     */
    fun request(single: Boolean, activity: FragmentActivity, onResult: (List<String>) -> Unit) {
        // Android 13 replaced the broad storage permissions with per-media ones, so the list
        // switches at TIRAMISU.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        PermissionX.init(activity).permissions(permissions).request { allGranted, _, _ ->
            if (allGranted) {
                // On any denial nothing happens and onResult is never called.
                PhotoPicker.selectPhotos(activity, single, onResult)
            }
        }
    }
}
