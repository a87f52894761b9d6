// Stand-in for the ByteDance GroMore mediation SDK (v2 API): the native (feed) ad loader. Every load reports no fill, on the main thread after
// loadAd returns, unless the loader is destroyed first.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd {
    /** The code this stand-in reports when it has no ad for a request. */
    private static final int NO_FILL = 20005;

    private final Context context;
    private final String adUnitId;
    private final List<String> adLoadInfoList = new ArrayList<>();
    private boolean destroyed;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotNative adSlot, final GMNativeAdLoadCallback callback) {
        adLoadInfoList.add(adUnitId + ": no fill");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) callback.onAdLoadedFail(new AdError(NO_FILL, "no ad to fill the request"));
            }
        });
    }

    /** A destroyed loader reports nothing more, not even a load still pending. */
    public void destroy() {
        destroyed = true;
    }

    public List<String> getAdLoadInfoList() {
        return adLoadInfoList;
    }
}
