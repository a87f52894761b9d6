// Stand-in for the ByteDance GroMore mediation SDK (v2 API): AdMob native options of an ad request.
package com.bytedance.msdk.api.v2.slot.paltform;

public class GMAdmobNativeAdOptions {
}
