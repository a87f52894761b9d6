/*
 * RecognitionApi.scanIdCard fails on a non-null, non-zero errorCode and on a null cardImage;
 * otherwise it saves cardImage as a file.
 */
package com.zaldemex.xianyan.imagedeal.baidu.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of idcard with detect_card: card_image is the card cut out of the photo (base64).
 */
public class IdcardRes {
    @SerializedName("error_code")
    public Integer errorCode;
    @SerializedName("error_msg")
    public String errorMsg;
    @SerializedName("card_image")
    public String cardImage;
}
