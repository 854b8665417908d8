// Stand-in for AndroidX Room: RoomOpenHelper.ValidationResult (obfuscated e.k0).
package e;

public final class k0 {
    public final String expectedFoundMsg;
    public final boolean isValid;

    public k0(String expectedFoundMsg, boolean isValid) {
        this.expectedFoundMsg = expectedFoundMsg;
        this.isValid = isValid;
    }
}
