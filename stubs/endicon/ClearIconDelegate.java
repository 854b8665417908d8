// Stand-in for Material components: ClearTextEndIconDelegate (obfuscated endicon.ClearIconDelegate).
package endicon;

public class ClearIconDelegate {
    /**
     * This does nothing here; the Material delegate animates the clear icon in or out.
     */
    public void animateIcon(boolean show) {
    }
}
