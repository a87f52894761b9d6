// Stand-in for the ReYun (热云) Tracking SDK: the parameters init gets.
package com.reyun.tracking.sdk

class InitParameters {
    var appKey: String = ""
    var channelId: String = ""
    var oid: String = ""
    var oaid: String = ""
}
