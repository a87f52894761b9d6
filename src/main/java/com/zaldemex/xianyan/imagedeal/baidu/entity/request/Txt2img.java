/*
 * Body for the text to image call; only text has no default, and one image at 1024*1536 is asked
 * for unless changed.
 */
package com.zaldemex.xianyan.imagedeal.baidu.entity.request;

import com.google.gson.annotations.SerializedName;

public class Txt2img {
    @SerializedName("text")
    public String text;
    @SerializedName("resolution")
    public String resolution="1024*1536";
    @SerializedName("style")
    public String style="古风";
    @SerializedName("num")
    public int num=1;
}
