// Stand-in for AndroidX constraintlayout core: ConstraintWidget.DimensionBehaviour (obfuscated u.d_2).
package u;

public enum d_2 {
    /**
     * Only two of ConstraintLayout's four behaviours; WRAP_CONTENT and MATCH_PARENT are absent.
     */
    FIXED, MATCH_CONSTRAINT
}
