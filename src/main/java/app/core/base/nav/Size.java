/*
 * Immutable width and height pair compared by value; it matches the other Size type field for
 * field, but instances of the two classes never compare equal because of the instanceof check.
 */
package app.core.base.nav;

import app.util.text.builder.TextBuilder;
import app.common.text.codec.strings.StringDecoder;

public final class Size {
    private final int height;
    private final int width;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Mask bits choose which arguments give way to the source's fields: 1 for width, 2 for height,
     * 3 for both, so mask 3 returns a copy equal to the source.
     */
    public static Size copy$default(Size size, int width, int height, int mask, Object marker) {
        if ((mask & 1) != 0) {
            width = size.width;
        }
        if ((mask & 2) != 0) {
            height = size.height;
        }
        return size.copy(width, height);
    }

    public final int component1() {
        return this.width;
    }

    public final int component2() {
        return this.height;
    }

    public final Size copy(int width, int height) {
        return new Size(width, height);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise both fields must match.
        if (this != other) {
            if (!(other instanceof Size)) {
                return false;
            }
            Size size = (Size) other;
            if (this.width != size.width || this.height != size.height) {
                return false;
            }
        }
        return true;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public int hashCode() {
        // Combines both fields as width * 31 + height, so width 4, height 1 hashes to 125.
        return (this.width * 31) + this.height;
    }

    @Override
    public String toString() {
        return TextBuilder.wrap(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 218)).append(this.width).append(StringDecoder.decode(new byte[]{}, 254)), this.height, ')');
    }
}
