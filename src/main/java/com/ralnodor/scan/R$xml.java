/*
 * Holds int identifiers for XML resources such as backup_rules and network_config, one per name.
 */
package com.ralnodor.scan;

public final class R$xml {
    public static final int backup_rules = 2132148224;

    public static final int data_extraction_rules = 2132148232;

    public static final int file_path = 2132148233;

    public static final int network_config = 2132148237;

    private R$xml() {
    }
}
