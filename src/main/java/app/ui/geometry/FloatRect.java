/*
 * Immutable rectangle of four float edges; nothing checks that left is below right or top below
 * bottom.
 */
package app.ui.geometry;

public class FloatRect {
    public final float left, top, right, bottom;
    public FloatRect() {
        this.left = 0.0f;
        this.top = 0.0f;
        this.right = 0.0f;
        this.bottom = 0.0f;
    }
    public FloatRect( float left, float top, float right, float bottom ) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
