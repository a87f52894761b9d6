package permission

import com.permissionx.guolindev.PermissionX

/**
 * The camera screen's permission calls are PermissionX's own API.
 */
typealias PermissionRequester = PermissionX
