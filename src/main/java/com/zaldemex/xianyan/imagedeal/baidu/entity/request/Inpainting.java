/*
 * Body for the inpainting call: an image given as url or image string, plus a list of rectangles
 * serialized under the key rectangle. Each Rectangle setter returns the same instance, so a
 * rectangle can be built in one chain such as new
 * Rectangle().setTop(10).setLeft(20).setWidth(100).setHeight(50); any side left unset stays 0.
 */
package com.zaldemex.xianyan.imagedeal.baidu.entity.request;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Inpainting {
    @SerializedName("url")
    public String url;
    @SerializedName("image")
    public String image;
    @SerializedName("rectangle")
    public List<Rectangle>rectangles;
    public static class Rectangle{
        @SerializedName("top")
        public int top;
        @SerializedName("left")
        public int left;
        @SerializedName("width")
        public int width;
        @SerializedName("height")
        public int height;

        public Rectangle setHeight(int height) {
            this.height = height;
            return this;
        }

        public Rectangle setLeft(int left) {
            this.left = left;
            return this;
        }

        public Rectangle setTop(int top) {
            this.top = top;
            return this;
        }

        public Rectangle setWidth(int width) {
            this.width = width;
            return this;
        }
    }
}
