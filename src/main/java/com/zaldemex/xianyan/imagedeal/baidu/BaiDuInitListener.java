/*
 * Exactly one method runs per init call, from Retrofit's enqueue callback.
 */
package com.zaldemex.xianyan.imagedeal.baidu;

/**
 * Result of BaiDuAi.init: onSuccess once the access token is kept, onError with the reason.
 */
public interface BaiDuInitListener {
    void onSuccess();

    void onError(String msg);
}
