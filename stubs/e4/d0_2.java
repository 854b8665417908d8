// Stand-in for Material components: TextDrawableHelper.TextDrawableDelegate (obfuscated e4.d0_2).
package e4;

public interface d0_2 {
}
