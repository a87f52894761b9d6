package com.zaldemex.xianyan.imagedeal.baidu.entity.request;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class Anime {
    @SerializedName("url")
    public String url;
    @SerializedName("image")
    public String image;
    @SerializedName("type")
    public String type="anime";
    @SerializedName("mask_id")
    public int maskId;

    /**
     * Builds the form fields for the anime call. A null url or image is left out; mask_id is always
     * put, as 0 when unset.
     */
    public Map<String ,Object>toMap(){
        Map<String,Object>result=new HashMap<>();
        if (url!=null)
            result.put("url",url);
        if (image!=null)
            result.put("image",image);
       if (type!=null) {
           result.put("type",type);
       }
        result.put("mask_id",maskId);
        return result;
    }
}
