/*
 * Fetches the device OAID through MdidSdkHelper and hands it to an OaidCallback. getDeviceIds
 * passes a PEM certificate from assets to InitCert until that succeeds, sets a global timeout,
 * then calls InitSdk with this object as the listener. For the failure codes it calls onSupport
 * itself with a new IdSupplierImpl, so the callback still fires. For the async and sync-ok codes,
 * delivery is left to the SDK calling onSupport. Error throwables from SDK calls are printed, not
 * rethrown.
 */
package com.ralnodor.common.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import v6.AdLogger;

public class OaIdHelper implements IIdentifierListener {

    /**
     * Per instance and false until InitCert returns true, so every getDeviceIds call retries the
     * certificate until one succeeds.
     */
    private boolean isCertInit = false;
    public boolean isSDKLogOn = true;

    public static final String TAG = "OaIdHelper";
    public static final String ASSET_FILE_NAME_CERT = "com.ralnodor.scan.js.cert.pem";
    public static final int HELPER_VERSION_CODE = 20220815;

    /**
     * Receives only the OAID; when it is null, onSupport logs and drops the result.
     */
    private OaidCallback appIdsUpdater;
    private FragmentActivity mActivity;

    public interface OaidCallback {
        public void onOaidReceived(String supplierOaid);
    }

    public OaIdHelper(OaidCallback updater, FragmentActivity activity) {
        this.appIdsUpdater = updater;
        this.mActivity = activity;
    }

    /**
     * Appends a '\n' after every line read, so "A\r\nB" comes back as "A\nB\n". Any IOException,
     * such as a missing asset, yields "" instead.
     */
    public static String loadPemFromAssetFile(Context context, String assetFileName) {
        try {
            InputStream is = context.getAssets().open(assetFileName);
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                builder.append(line);
                builder.append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            AdLogger.INSTANCE.error("loadPemFromAssetFile failed");
            return "";
        }
    }

    public void getDeviceIds() {
        getDeviceIds(true, true, true);
    }

    @Override
    public void onSupport(IdSupplier supplier) {
        if( supplier == null ){
            AdLogger.INSTANCE.error("onSupport: supplier is null");
            return;
        }
        if( appIdsUpdater == null){
            AdLogger.INSTANCE.error( "onSupport: callbackListener is null");
            return;
        }

        boolean isSupported = supplier.isSupported();
        boolean isLAT = supplier.isLimited();
        String OAID = supplier.getOAID();

        appIdsUpdater.onOaidReceived(OAID);
    }

    public void getDeviceIds(boolean isUseGaid, boolean isUseOaid, boolean isUseVaid) {
        if (!this.isCertInit) {
            //使用之前先调用InitCert初始化证书
            try {
                // Only Error is caught, such as a failure to load the SDK; isCertInit then stays
                // false, while an exception would still propagate.
                this.isCertInit = MdidSdkHelper.InitCert(this.mActivity, loadPemFromAssetFile(this.mActivity, ASSET_FILE_NAME_CERT));
            } catch (Error error) {
                error.printStackTrace();
            }

            // Failure is only logged; InitSdk still runs and can return the cert code 1008616
            // handled below.
            if (this.isCertInit == false) {
                AdLogger.INSTANCE.info("getDeviceIds: cert init failed");
            }
        }

        // 设置全局超时时间
        try {
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error error) {
            error.printStackTrace();
        }

        // Stays 0 if InitSdk throws an Error, which falls into the unknown-code branch, so no
        // callback is made.
        int errCode = 0;
        try {
            errCode = MdidSdkHelper.InitSdk(this.mActivity, isSDKLogOn, isUseGaid, isUseOaid, isUseVaid, this);
        } catch (Error error) {
            error.printStackTrace();
        }
        IdSupplierImpl supplier = new IdSupplierImpl();
        // Example: InitSdk returns 1008612, "device not supported" is logged, and onSupport
        // receives the fresh supplier, so the callback still gets whatever OAID that supplier
        // reports.
        if (errCode == 1008616) {
            AdLogger.INSTANCE.error("cert not init or check not pass");
            onSupport(supplier);
        } else if (errCode == 1008612) {
            AdLogger.INSTANCE.error("device not supported");
            onSupport(supplier);
        } else if (errCode == 1008613) {
            AdLogger.INSTANCE.error("failed to load config file");
            onSupport(supplier);
        } else if (errCode == 1008611) {
            AdLogger.INSTANCE.error("manufacturer not supported");
            onSupport(supplier);
        } else if (errCode == 1008615) {
            AdLogger.INSTANCE.error("sdk call error");
            onSupport(supplier);
        } else if (errCode == 1008614) {
            AdLogger.INSTANCE.info("result delay (async)");
            //获取接口是异步的，结果会在回调中返回
        } else if (errCode == 1008610) {
            AdLogger.INSTANCE.info("result ok (sync)");
        } else {
            AdLogger.INSTANCE.error("getDeviceIds: unknown code: " + errCode);
        }
    }
}
