// Stand-in for the ByteDance GroMore mediation SDK (v2 API): an ad error as load callbacks report it.
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
