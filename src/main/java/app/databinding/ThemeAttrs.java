/*
 * Holds two constant int arrays, filled once when the class loads; callers can still change their
 * elements.
 */
package app.databinding;

public abstract class ThemeAttrs {
   public static final int[] overlayAttrs;
   public static final int[] styleAttrs;

   static {
      styleAttrs = new int[]{16843173, 2130969485};
      overlayAttrs = new int[]{2130969352};
   }
}
