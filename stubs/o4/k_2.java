// Stand-in for Material components: OffsetEdgeTreatment (obfuscated o4.k_2).
package o4;

public final class k_2 {
    /**
     * Both arguments are ignored; the library offsets the wrapped edge treatment by offset.
     */
    public k_2(g_2 other, float offset) {
    }
}
