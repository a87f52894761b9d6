// Stand-in for the ByteDance GroMore mediation SDK (v2 API): a loaded native ad. The stand-in never fills, so none exists.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.v2.GMAdEcpmInfo;

public interface GMNativeAd {
    GMAdEcpmInfo getShowEcpm();
}
