/*
 * Abstract ViewDataBinding that holds a save button and three radio groups, for file type, text
 * encoding and separator, as final public fields set once in the constructor. ExportBinding casts
 * these views out of its inflated layout and passes them up.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

public abstract class BaseExportBinding extends androidx.databinding.ViewDataBinding {

    public final Button saveButton;
    public final RadioGroup encodingGroup;
    public final RadioGroup separatorGroup;
    public final RadioGroup typeGroup;


    public BaseExportBinding(View root, Button saveButton, RadioGroup encodingGroup, RadioGroup separatorGroup, RadioGroup typeGroup) {
        super(null, root, 0);
        this.saveButton = saveButton;
        this.encodingGroup = encodingGroup;
        this.separatorGroup = separatorGroup;
        this.typeGroup = typeGroup;
    }
}
