// Stand-in for AndroidX constraintlayout core: BasicMeasure.Measurer (obfuscated v.c_2).
package v;

/**
 * Declares neither measure nor didMeasures, which BasicMeasure.Measurer has.
 */
public interface c_2 {
}
