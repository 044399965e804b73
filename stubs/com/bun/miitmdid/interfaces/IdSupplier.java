/* Stand-in for the device-id (OAID) SDK's id supplier; no device id is available here. */
package com.bun.miitmdid.interfaces;

/**
 * Declares none of the SDK's getters, such as getOAID.
 */
public interface IdSupplier {
}
