// Stand-in for Retrofit 2: Response (obfuscated f9.s0_2).
package f9;

public final class s0_2 {
}
