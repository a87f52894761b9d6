package com.zaldemex.xianyan.imagedeal.baidu.entity.response;

/**
 * Reply type of a BaiDuAiApi call that nothing in the app makes; no field is read.
 */
public class GetImg {
}
