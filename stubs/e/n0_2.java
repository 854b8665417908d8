// Stand-in for AndroidX appcompat: TwilightManager's state (obfuscated e.n0_2).
package e;

public final class n0_2 {
}
