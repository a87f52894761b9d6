/*
 * Holds the single int identifier for bottom_nav_menu; the private constructor blocks instances.
 */
package com.ralnodor.scan;

public final class R$menu {
    public static final int bottom_nav_menu = 2131623936;

    private R$menu() {
    }
}
