// Stand-in for the ByteDance GroMore mediation SDK (v2 API): price information of a loaded ad.
package com.bytedance.msdk.api.v2;

public interface GMAdEcpmInfo {
    String getAdNetworkPlatformName();

    String getAdNetworkRitId();

    String getPreEcpm();
}
