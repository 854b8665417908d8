/*
 * Holds a single shared static int array of 22 values in ascending order. The class is abstract
 * and declares nothing else.
 */
package theme.attrs;

public abstract class ThemeAttrIds {
    /**
     * Code that reads the array by position depends on this order. Arrays are mutable, so a write
     * through this field would be seen by every user.
     */
    public static final int[] attrs = {
            2130969852,
            2130969853,
            2130969854,
            2130969855,
            2130969856,
            2130969857,
            2130969858,
            2130969859,
            2130969860,
            2130969866,
            2130969867,
            2130969868,
            2130969870,
            2130969871,
            2130969872,
            2130969873,
            2130969874,
            2130969875,
            2130969876,
            2130969879,
            2130969883,
            2130969889};
}
