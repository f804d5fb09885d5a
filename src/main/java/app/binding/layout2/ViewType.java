/*
 * Integer codes 0 through 12 naming view types; the binding classes compare a changed field id
 * against TYPE_NONE.
 */
package app.binding.layout2;

public class ViewType {

    public static final int TYPE_NONE;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_SUBTITLE = 2;
    public static final int TYPE_FOOTER = 3;

    public static final int TYPE_BUTTON = 4;
    public static final int TYPE_IMAGE = 5;
    public static final int TYPE_DIVIDER = 6;
    public static final int TYPE_TITLE = 7;
    public static final int TYPE_BANNER = 8;
    public static final int TYPE_TAB = 9;
    public static final int TYPE_TEXT_CARD = 10;
    public static final int TYPE_LIST_ITEM = 11;
    public static final int TYPE_EMPTY = 12;

    static {
        TYPE_NONE = 0;
    }

}
