/*
 * Body for searching faces in one or more groups. Every field but image and groupIdList starts
 * with a default, and each setter returns this, so a request can be built in one chain such as new
 * MultiSearchReq().setImage(b64).setGroupIdList("g1").setMaxUserNum(5).
 */
package com.zaldemex.xianyan.imagedeal.baidu.entity.request;

import com.google.gson.annotations.SerializedName;

public class MultiSearchReq {
    @SerializedName("image")
    public String image;
    @SerializedName("image_type")
    public String imageType="BASE64";
    @SerializedName("group_id_list")
    public String groupIdList;
    @SerializedName("max_face_num")
    public int maxFaceNum=1;
    @SerializedName("match_threshold")
    public int matchThreshold=0;
    @SerializedName("quality_control")
    public String qualityControl="NONE";
    @SerializedName("liveness_control")
    public String livenessControl="NONE";
    @SerializedName("max_user_num")
    public int maxUserNum=10;

    /**
     * Joins the ids with commas into the single string the field holds: ("g1","g2") builds
     * "g1,g2," and the last comma is cut, giving "g1,g2". With no arguments or a null array the
     * field keeps its earlier value instead of being cleared.
     */
    public MultiSearchReq setGroupIdList(String... groupIdList) {
        if (groupIdList!=null&&groupIdList.length>0) {
            StringBuilder temp=new StringBuilder();
            for (String s : groupIdList) {
                temp.append(s).append(",");
            }
            this.groupIdList=temp.substring(0,temp.length()-1);
        }
        return this;
    }

    public MultiSearchReq setImage(String image){
        this.image = image;
        return this;
    }
    public MultiSearchReq setImageType(String imageType) {
        this.imageType = imageType;
        return this;
    }
    public MultiSearchReq setLivenessControl(String livenessControl) {
        this.livenessControl = livenessControl;
        return this;
    }
    public MultiSearchReq setMatchThreshold(int matchThreshold) {
        this.matchThreshold = matchThreshold;
        return this;
    }
    public MultiSearchReq setMaxFaceNum(int maxFaceNum) {
        this.maxFaceNum = maxFaceNum;
        return this;
    }
    public MultiSearchReq setMaxUserNum(int maxUserNum) {
        this.maxUserNum = maxUserNum;
        return this;
    }
    public MultiSearchReq setQualityControl(String qualityControl) {
        this.qualityControl = qualityControl;
        return this;
    }
}
