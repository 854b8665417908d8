// Stand-in for Material components: DropdownMenuEndIconDelegate (obfuscated endicon.DropdownIconDelegate).
package endicon;

import android.widget.AutoCompleteTextView;

public class DropdownIconDelegate {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;

    /**
     * This is ignored here; the Material delegate updates the end icon's checked state.
     */
    public void setEndIconChecked(boolean checked) {
    }
}
