/*
 * Declares how to set, read and apply a deferred selected slot value.
 */
package com.testing;

public interface DeferredSlotInventory {
    void asf$setSelectedSlotDeferred(int slot);
    void asf$applySelectedSlot();
    int asf$getSelectedSlotDeferred();
}
