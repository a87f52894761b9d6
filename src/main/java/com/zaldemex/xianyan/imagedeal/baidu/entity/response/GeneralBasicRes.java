/*
 * RecognitionApi.recognizeText checks errorCode, then turns each Words into a WordsResult, reading
 * a missing words_result as an empty list.
 */
package com.zaldemex.xianyan.imagedeal.baidu.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of general_basic: one entry per recognised line.
 */
public class GeneralBasicRes {
    @SerializedName("error_code")
    public Integer errorCode;
    @SerializedName("error_msg")
    public String errorMsg;
    @SerializedName("words_result")
    public List<Words> wordsResult;

    public static class Words {
        @SerializedName("words")
        public String words;
    }
}
