/*
 * Body for the face merge call, holding a template image and a target image. Each is an Image that
 * defaults to Base64 type and HIGH quality control, and the merge version, alpha 1.0 and COMPLETE
 * degree are preset.
 */
package com.zaldemex.xianyan.imagedeal.baidu.entity.request;

import com.google.gson.annotations.SerializedName;

public class Merge {
    @SerializedName("image_template")
    public Image imageTemplate;
    @SerializedName("image_target")
    public Image imageTarget;
    @SerializedName("merge")
    public String merge="2.0";
    @SerializedName("alpha")
    public float alpha=1.0f;
    @SerializedName("merge_degree")
    public String mergeDegree="COMPLETE";

    public static class Image{
        @SerializedName("image")
        public String image;

        @SerializedName("image_type")
        public String imageType="BASE64";
        @SerializedName("quality_control")
        public String qualityControl="HIGH";
        @SerializedName("face_location")
        public String faceLocation;
    }
}
