// Stand-in for Material components: TextAppearanceFontCallback (obfuscated e4.c0_2).
package e4;

public abstract class c0_2 {
}
