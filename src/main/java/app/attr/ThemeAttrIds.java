/*
 * Seven fixed int arrays of identifiers, filled once in the static initializer and exposed as
 * public constants on an abstract class with no instance members. allAttrs shares no value with
 * any of the other six arrays.
 */
package app.attr;

public abstract class ThemeAttrIds {
	public static final int[] allAttrs;
	public static final int[] buttonAttrs;
	public static final int[] cardAttrs;
	public static final int[] checkAttrs;
	public static final int[] colorAttrs;
	public static final int[] switchAttrs;
	public static final int[] tabAttrs;

	static {
		allAttrs = new int[]{2130969852, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969866, 2130969867, 2130969868, 2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969879, 2130969883, 2130969889};
		colorAttrs = new int[]{2130969861, 2130969862, 2130969865, 2130969881, 2130969882, 2130969884, 2130969888, 2130969890};
		// buttonAttrs is a subset of colorAttrs, and so is tabAttrs; cardAttrs shares one value
		// with colorAttrs. The smaller arrays therefore overlap and do not split one set.
		buttonAttrs = new int[]{2130969861, 2130969862, 2130969882, 2130969890};
		cardAttrs = new int[]{2130969863, 2130969864, 2130969884, 2130969886, 2130969887};
		switchAttrs = new int[]{2130969869, 2130969878, 2130969880, 2130969885};
		checkAttrs = new int[]{2130969877};
		tabAttrs = new int[]{2130969865, 2130969881, 2130969884, 2130969888};
	}
}
