/*
 * Picks ad slot ids and slot names from flags read from the shared AppConfig instance on each
 * call. Banner and feed getters switch only on the first-day flag. The interstitial, reward video,
 * native and splash getters check the isGenuine flag first, so when it is false they return one
 * fixed value whatever the first-day flag says.
 */
package app.ads;

import app.config.AppConfig;

/**
 * 说明：此类用于管理广告位 id 与广告位名称，按是否首日、是否真页面区分
 */
public class AdSlots {
    /**
     * Nothing is cached, so the result follows the first-day flag as it stands at the moment of
     * each call.
     */
    public static String getBannerAdId() {
        if (AppConfig.getInstance().isFirstDay()) {
            return "YOUR_AD_SLOT_ID_01";
        }else {
            return "YOUR_AD_SLOT_ID_02";
        }
    }

    /**
     * Returns a slot name, not an id, chosen by the same first-day check as the banner id above.
     */
    public static String getBannerVideoSlot() {
        if (AppConfig.getInstance().isFirstDay()) {
            return "首日-真页面通用BANNER视频";
        }else {
            return "真页面通用BANNER视频";
        }
    }

    public static String getFeedAdId() {
        if (AppConfig.getInstance().isFirstDay()) {
            return "YOUR_AD_SLOT_ID_03";
        }else {
            return "YOUR_AD_SLOT_ID_04";
        }
    }

    public static String getWelfarePopupSlot() {
        if (AppConfig.getInstance().isFirstDay()) {
            return "首日-新人福利弹窗信息流";
        }else {
            return "新人福利弹窗信息流";
        }
    }

    public static String getInterstitialAdId() {
        // When isGenuine is false the first-day check is skipped; for example, on the first day
        // with isGenuine false this still returns YOUR_AD_SLOT_ID_05.
        if (!AppConfig.getInstance().getBoolean("isGenuine")){
            return "YOUR_AD_SLOT_ID_05";
        }else {
            if (AppConfig.getInstance().isFirstDay()) {
                return "YOUR_AD_SLOT_ID_06";
            }else {
                return "YOUR_AD_SLOT_ID_07";
            }
        }
    }

    public static String getRewardVideoSlot() {
        if (!AppConfig.getInstance().getBoolean("isGenuine")){
            return "假页面通用激励视频";
        }else {
            if (AppConfig.getInstance().isFirstDay()) {
                return "首日-真页面通用激励视频";
            }else {
                return "真页面通用激励视频";
            }
        }
    }

    public static String getNativeAdId() {
        if (!AppConfig.getInstance().getBoolean("isGenuine")){
            return "YOUR_AD_SLOT_ID_08";
        }else {
            if (AppConfig.getInstance().isFirstDay()) {
                return "YOUR_AD_SLOT_ID_09";
            }else {
                return "YOUR_AD_SLOT_ID_10";
            }
        }
    }

    public static String getSplashSlot() {
        if (!AppConfig.getInstance().getBoolean("isGenuine")){
            return "开屏广告-假";
        }else {
            if (AppConfig.getInstance().isFirstDay()) {
                return "首日-开屏广告";
            }else {
                return "非首日-开屏广告";
            }
        }
    }

}
