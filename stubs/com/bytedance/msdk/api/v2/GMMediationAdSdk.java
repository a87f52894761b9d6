// Stand-in for the ByteDance GroMore mediation SDK (v2 API): the SDK entry point.
// The stand-in needs no remote config, so the config counts as loaded; the user segment is kept.
package com.bytedance.msdk.api.v2;

public class GMMediationAdSdk {
    private static GMConfigUserInfoForSegment userInfoForSegment;

    public static boolean configLoadSuccess() {
        return true;
    }

    /** The config is always loaded, so a given callback is told so at once. */
    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (callback != null) {
            callback.configLoad();
        }
    }

    public static void setUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
        userInfoForSegment = userInfo;
    }
}
