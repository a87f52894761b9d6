/*
 * OcrRepository.handwriting fails on a non-null, non-zero errorCode or a null imageProcessed, and
 * otherwise saves imageProcessed as a file.
 */
package com.zaldemex.xianyan.imagedeal.baidu.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of remove_handwriting: image_processed is the image without handwriting (base64).
 */
public class RemoveHandwritingRes {
    @SerializedName("error_code")
    public Integer errorCode;
    @SerializedName("error_msg")
    public String errorMsg;
    @SerializedName("image_processed")
    public String imageProcessed;
}
