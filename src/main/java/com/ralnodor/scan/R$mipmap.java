/*
 * Holds int identifiers for mipmap images, one static final constant per name, ascending down the
 * list. As compile-time constants, they are copied into the classes that use them.
 */
package com.ralnodor.scan;

public final class R$mipmap {
    public static final int bg_mine_july = 2131689475;

    public static final int home_icon_business_license = 2131689499;

    public static final int home_icon_delete = 2131689500;

    public static final int home_icon_go_it = 2131689501;

    public static final int home_icon_idcard = 2131689502;

    public static final int home_icon_paper = 2131689503;

    public static final int home_icon_photo = 2131689504;

    public static final int home_img_empty = 2131689505;

    public static final int home_top_bg = 2131689508;

    public static final int ic_about = 2131689511;

    public static final int ic_individuation = 2131689521;

    /**
     * ic_launcher and ic_launcher_round are separate entries; the ic_launcher_background and
     * ic_launcher_foreground names live in R$drawable instead.
     */
    public static final int ic_launcher = 2131689522;

    public static final int ic_launcher_round = 2131689523;

    public static final int ic_logo = 2131689527;

    public static final int ic_mine_logo = 2131689528;

    public static final int ic_mine_top_bg = 2131689529;

    public static final int ic_pass_camera = 2131689532;

    public static final int ic_photo_default = 2131689534;

    public static final int ic_privacy = 2131689535;

    public static final int ic_right_arrow = 2131689552;

    public static final int ic_service = 2131689553;

    public static final int icon_back_white_july = 2131689560;

    public static final int icon_reversal = 2131689567;

    /**
     * mine_button_close and mine_button_open form a pair, as do the selected and unselect images
     * for each tab below.
     */
    public static final int mine_button_close = 2131689572;

    public static final int mine_button_open = 2131689573;

    public static final int mine_setting = 2131689574;

    /**
     * splahs_dialog_bg and splash_dialog_bg are two constants with different values, so the exact
     * spelling picks the image.
     */
    public static final int splahs_dialog_bg = 2131689587;

    public static final int splash_bg = 2131689588;

    public static final int splash_dialog_bg = 2131689589;

    public static final int splash_dialog_check = 2131689590;

    public static final int splash_dialog_uncheck = 2131689591;

    public static final int splash_hello = 2131689592;

    public static final int tab_home_selected = 2131689594;

    public static final int tab_home_unselect = 2131689595;

    public static final int tab_me_selected = 2131689596;

    public static final int tab_me_unselect = 2131689597;

    /**
     * Private, so no instances are made.
     */
    private R$mipmap() {
    }
}
