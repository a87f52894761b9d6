package permission

import android.Manifest
import android.os.Build

/**
 * What the camera pages need to shoot or switch the lens. Android 13 (TIRAMISU) grants no storage
 * permissions, so the camera alone is asked for there.
 */
val capturePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayListOf(Manifest.permission.CAMERA)
    else arrayListOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
