/*
 * Holds the views of an import screen, a CSV input field, its surrounding text input layout and a
 * list, as public final fields filled once by a subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mz.ssreader.common.CsvInputEditText;

public abstract class AbstractImportBinding extends androidx.databinding.ViewDataBinding {

    // Views Binding
    public final CsvInputEditText csvInput;
    public final TextInputLayout inputLayout;
    public final RecyclerView recyclerView;


    //End of Views Binding


    public AbstractImportBinding(
            View root
            , CsvInputEditText csvInput, TextInputLayout inputLayout, RecyclerView recyclerView
            ) {


        // Only the root reaches ViewDataBinding; the three views are not passed to it and live
        // only in the fields below.
        super(null, root, 0);


        // Bind Views to Variables
        this.csvInput = csvInput;
        this.inputLayout = inputLayout;
        this.recyclerView = recyclerView;

        // End Bind Views to Variables
    }

}
