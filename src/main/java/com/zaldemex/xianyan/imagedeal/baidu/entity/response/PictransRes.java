/*
 * RecognitionApi.translateImage reads only the error fields and data.sumDst.
 */
package com.zaldemex.xianyan.imagedeal.baidu.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of pictrans (picture translation). Its error_code is a string, "0" on success;
 * data.sumDst is the whole translated text.
 */
public class PictransRes {
    /**
     * Compared as text, so a null code counts as success just as "0" does.
     */
    @SerializedName("error_code")
    public String errorCode;
    @SerializedName("error_msg")
    public String errorMsg;
    @SerializedName("data")
    public Data data;

    public static class Data {
        /**
         * A null data or sumDst yields an empty translation.
         */
        @SerializedName("sumDst")
        public String sumDst;
    }
}
