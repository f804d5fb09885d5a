/*
 * Declares an empty public class with no fields or behavior.
 */
package app.draw.video.holder;

public class AdPlaceholder {
}
