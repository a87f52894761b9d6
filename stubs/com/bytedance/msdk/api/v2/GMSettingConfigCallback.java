// Stand-in for the ByteDance GroMore mediation SDK (v2 API): told when the mediation config has loaded.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
