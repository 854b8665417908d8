// Stand-in for a Material components listener interface that CallbackDispatcher names (obfuscated e4.k0); its methods are not identifiable.
package e4;

public interface k0 {
}
