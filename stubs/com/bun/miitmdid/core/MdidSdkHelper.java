// Stand-in for the MSA (移动安全联盟) OAID SDK: its licence check always refuses. InitCert returns
// false and InitSdk returns 1008616 (cert not initialised or check not passed) without calling
// the listener, so callers fall back to another device id.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    private static final int INIT_ERROR_CERT_ERROR = 1008616;

    private static long globalTimeout;

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static void setGlobalTimeout(long timeout) {
        globalTimeout = timeout;
    }

    public static int InitSdk(Context context, boolean isLogOn, boolean isGetGaid, boolean isGetOaid,
                              boolean isGetVaid, IIdentifierListener listener) {
        return INIT_ERROR_CERT_ERROR;
    }
}
