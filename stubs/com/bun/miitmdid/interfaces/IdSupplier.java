// Stand-in for the MSA (移动安全联盟) OAID SDK: the device identifiers and whether they are usable.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();
}
