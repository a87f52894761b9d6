/*
 * Body for adding a face image under a group and user id, serialized by its SerializedName keys;
 * imageType starts as BASE64, so image should be a Base64 string unless that is changed.
 */
package com.zaldemex.xianyan.imagedeal.baidu.entity.request;

import com.google.gson.annotations.SerializedName;

public class AddReq {
    @SerializedName("image")
    public String image;

    @SerializedName("image_type")
    public String imageType="BASE64";
    @SerializedName("group_id")
    public String groupId;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("user_info")
    public String userInfo;

}
