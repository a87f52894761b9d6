// Stand-in for the MSA (移动安全联盟) OAID SDK: receives the device identifiers.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
