/*
 * RecognitionApi.scanDocument treats a non-null, non-zero errorCode as failure and a null image as
 * an IOException.
 */
package com.zaldemex.xianyan.imagedeal.baidu.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the image-process calls: image is the processed image (base64).
 */
public class DealImageRes {
    @SerializedName("error_code")
    public Integer errorCode;
    @SerializedName("error_msg")
    public String errorMsg;
    @SerializedName("image")
    public String image;
}
