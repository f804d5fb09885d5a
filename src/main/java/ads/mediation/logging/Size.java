/*
 * A value holder for an integer width and height, which are set once in the constructor and never
 * changed.
 */
package ads.mediation.logging;

public class Size {
    private int width, height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
