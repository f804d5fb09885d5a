/*
 * Wraps a single method handle reference as a dex item with a fixed item type and eight-byte
 * alignment, and writeTo hands that reference to the hub's collector.
 */
package dex.item.methodhandle;

import dex.output.SectionOutput;
import dex.ref.methodhandle.MethodHandleRef;
import java.util.Objects;

public final class MethodHandleItem extends Item {
    /**
     * Set once by the constructor and passed unchanged to the collector in writeTo.
     */
    public final MethodHandleRef methodHandle;

    public MethodHandleItem(MethodHandleRef methodHandle) {
        this.methodHandle = methodHandle;
    }

    @Override
    public ItemBinding getItemType() {
        return ItemBinding.TYPE_METHOD_HANDLE_ITEM;
    }

    @Override
    public void encode(AdCallbackHub hub, SectionOutput out) {
        Objects.requireNonNull(methodHandle);
        Objects.requireNonNull(methodHandle);

        ItemOffset placeh = hub.itemOffset;
        // Always ends with a NullPointerException.
        throw null;
    }

    @Override
    public void writeTo(AdCallbackHub hub) {
        hub.collector.addMethodHandle(methodHandle);
    }

    @Override
    public int getAlignment() {
        // The item's offset must be a multiple of eight bytes.
        return 8;
    }
}
