/*
 * Form fields for the bodySeg call: toMap puts image only when it is set, and type, which starts
 * as foreground, only when it is not null, so a null type drops that key.
 */
package com.zaldemex.xianyan.imagedeal.baidu.entity.request;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class BodySeg {
    @SerializedName("image")
    public String image;
    @SerializedName("type")
    public String type="foreground";
    public Map<String,Object>toMap(){
        Map<String,Object>result=new HashMap<>();
        if (image!=null)
            result.put("image",image);
        if (type!=null) {
            result.put("type",type);
        }
        return result;
    }
}
