/*
 * Holds int identifiers for layouts, one static final constant per layout name, with values
 * ascending down the list.
 */
package com.ralnodor.scan;

public final class R$layout {
    public static final int activity_ad = 2131492893;

    public static final int activity_camera = 2131492894;

    public static final int activity_individuation = 2131492895;

    public static final int activity_main = 2131492897;

    public static final int activity_mine = 2131492898;

    public static final int activity_splash = 2131492908;

    public static final int activty_common_result = 2131492910;

    public static final int dialog_splash = 2131492944;

    public static final int fragment_history = 2131492946;

    public static final int fragment_home = 2131492947;

    public static final int fragment_mine = 2131492948;

    public static final int item_record = 2131492955;

    public static final int layout_generate_picture_waiting = 2131493109;

    /**
     * These three share prefixes with ids in R$id but are distinct values in a different class.
     */
    public static final int layout_id_card_result = 2131493110;

    public static final int layout_image_result = 2131493111;

    public static final int layout_text_result = 2131493115;

    /**
     * Private, so no instances are made.
     */
    private R$layout() {
    }
}
