/*
 * Keeps the views of a password screen in public final fields: an OK button, the password field,
 * its row layout and two text labels. A subclass fills them once when it binds the layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbstractPasswordBinding extends androidx.databinding.ViewDataBinding {

    // Views Binding
    public final Button btnOk;
    public final EditText etPassword;
    public final LinearLayout llPassword;
    public final TextView tvModelCheck;
    public final TextView tvModelDebug;


    //End of Views Binding


    public AbstractPasswordBinding(
            View root
            , Button btnOk, EditText etPassword, LinearLayout llPassword, TextView tvModelCheck, TextView tvModelDebug
            ) {


        // ViewDataBinding gets the root view and no binding component; after this the five fields
        // are assigned and cannot change.
        super(null, root, 0);


        // Bind Views to Variables
        this.btnOk = btnOk;
        this.etPassword = etPassword;
        this.llPassword = llPassword;
        this.tvModelCheck = tvModelCheck;
        this.tvModelDebug = tvModelDebug;

        // End Bind Views to Variables
    }

}
