// Stand-in for Material components: R8-merged MultiViewUpdateListener.Listener (obfuscated a5.a_2; kind 15 translation X, 17 scale, 18 alpha).
package a5;

public final class a_2 {
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }
}
