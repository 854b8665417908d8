/*
 * Keeps the views of a form, two buttons and three Material text inputs, in public final fields,
 * so a subclass passes them in once and callers use them without any further lookup.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;

public abstract class AbstractFormBinding extends androidx.databinding.ViewDataBinding {

    // Views Binding
    public final Button buttonOne;
    public final Button buttonTwo;
    public final TextInputEditText inputOne;
    public final TextInputEditText inputTwo;
    public final TextInputEditText inputThree;


    //End of Views Binding


    public AbstractFormBinding(
            View root
            , Button buttonOne, Button buttonTwo, TextInputEditText inputOne, TextInputEditText inputTwo, TextInputEditText inputThree
            ) {


        // The root goes to ViewDataBinding with no binding component; the view fields are stored
        // only after this returns.
        super(null, root, 0);


        // Bind Views to Variables
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;

        // End Bind Views to Variables
    }

}
