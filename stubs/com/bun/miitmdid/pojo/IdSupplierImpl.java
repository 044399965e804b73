/* Stand-in for the device-id (OAID) SDK's empty id supplier. */
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {
}
