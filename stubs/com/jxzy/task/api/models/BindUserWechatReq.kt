// Stand-in for the com.jxzy.task task SDK: the user-binding request body (sent to the app's
// backend as JSON with these names).
package com.jxzy.task.api.models

class BindUserWechatReq {
    var deviceId: String = ""
    var code: String = ""
    var appCode: String = ""
    var userId: String = ""
}
