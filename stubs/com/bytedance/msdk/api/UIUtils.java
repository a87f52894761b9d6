// Stand-in for the ByteDance GroMore mediation SDK (v2 API): display-unit helpers.
package com.bytedance.msdk.api;

import android.content.Context;

public class UIUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthDp(Context context) {
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dm.widthPixels / dm.density + 0.5f);
    }
}
