// Stand-in for Material components: MarkerEdgeTreatment (obfuscated o4.g_2).
package o4;

public final class g_2 {
    /**
     * The size is ignored here; the library keeps it to shape the marker.
     */
    public g_2(float size) {
    }
}
