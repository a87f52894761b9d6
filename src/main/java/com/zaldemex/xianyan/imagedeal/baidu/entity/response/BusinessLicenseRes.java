/*
 * Gson fills the reply. A non-null, non-zero errorCode marks a failed call, and
 * BaiDuAi.businessLicense then passes on errorMsg.
 */
package com.zaldemex.xianyan.imagedeal.baidu.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reply of business_license: words_result maps each licence field (单位名称, 法人, 地址, ...) to
 * its recognised words.
 */
public class BusinessLicenseRes {
    @SerializedName("error_code")
    public Integer errorCode;
    @SerializedName("error_msg")
    public String errorMsg;
    @SerializedName("words_result")
    public WordsResult wordsResult;

    /**
     * Prints one "字段：值" line per field, in the reply's order.
     */
    public static class WordsResult extends LinkedHashMap<String, Words> {
        /**
         * Keys come out in reply order because LinkedHashMap keeps insertion order. For example,
         * two fields give "A：x\nB：y" with no trailing newline, and an empty map gives "".
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, Words> entry : entrySet()) {
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append(entry.getKey()).append('：').append(entry.getValue());
            }
            return builder.toString();
        }
    }

    public static class Words {
        @SerializedName("words")
        public String words;

        @Override
        public String toString() {
            // A null words prints as "null" in WordsResult.toString.
            return words;
        }
    }
}
