// Stand-in for Material components: SideSheetBehavior's StateSettlingTracker (obfuscated sheet.SettleTask).
package sheet;

public final class SettleTask {
    public boolean posted;
    public Object behavior;
    public int targetState;

    /**
     * Does nothing, unlike Material's tracker, which posts the settling step.
     */
    public void settleTo(int state) {
    }
}
