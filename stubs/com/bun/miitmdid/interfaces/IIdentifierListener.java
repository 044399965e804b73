/* Stand-in for the device-id (OAID) SDK's result listener. */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
