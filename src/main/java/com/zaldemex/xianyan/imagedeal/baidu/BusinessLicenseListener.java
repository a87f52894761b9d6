/*
 * onStart comes first, then exactly one of onError or onSuccess, unless an unchecked exception
 * escapes.
 */
package com.zaldemex.xianyan.imagedeal.baidu;

import com.zaldemex.xianyan.imagedeal.baidu.entity.response.BusinessLicenseRes;

/**
 * Callbacks of BaiDuAi.businessLicense, called on the caller's thread.
 */
public interface BusinessLicenseListener {
    void onStart();

    void onError(String error);

    void onSuccess(BusinessLicenseRes result);
}
