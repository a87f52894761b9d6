/*
 * Holds the int identifier for the nav_graph navigation resource, distinct from the id of the same
 * name in R$id.
 */
package com.ralnodor.scan;

public final class R$navigation {
    public static final int nav_graph = 2131755008;

    private R$navigation() {
    }
}
