/*
 * Only the empty nested Data type is declared; no field gets filled.
 */
package com.zaldemex.xianyan.imagedeal.baidu.entity.response;

/**
 * Reply type of txt2img, which nothing in the app calls; Data is what getImg takes.
 */
public class Txt2imgRes {
    public static class Data {
    }
}
