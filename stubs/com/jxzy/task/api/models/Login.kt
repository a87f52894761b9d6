// Stand-in for the com.jxzy.task task SDK: the login result the host app hands back (WeChat
// auth code).
package com.jxzy.task.api.models

class Login {
    var code: String = ""
}
