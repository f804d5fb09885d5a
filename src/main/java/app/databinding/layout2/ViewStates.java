/*
 * Defines thirteen public int constants, STATE_0 through STATE_12, each equal to its own numeric
 * suffix, so together they form the contiguous range 0 to 12 with no gaps.
 */
package app.databinding.layout2;

/**
 * 整型状态常量（0–12）
 */

public class ViewStates {
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;
    public static final int STATE_6 = 6;
    public static final int STATE_7 = 7;
    public static final int STATE_8 = 8;
    public static final int STATE_9 = 9;
    public static final int STATE_10 = 10;
    public static final int STATE_11 = 11;
    public static final int STATE_12 = 12;
}
