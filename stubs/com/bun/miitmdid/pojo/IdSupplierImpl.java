// Stand-in for the MSA (移动安全联盟) OAID SDK: an identifier supplier with no identifiers (not
// supported, limited, empty OAID).
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isLimited() {
        return true;
    }

    @Override
    public String getOAID() {
        return "";
    }
}
