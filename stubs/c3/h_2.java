// Stand-in for MPAndroidChart: LineData (obfuscated c3.h_2).
package c3;

public class h_2 extends e_2 {
}
