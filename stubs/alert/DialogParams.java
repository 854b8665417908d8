// Stand-in for AndroidX appcompat: AlertController.AlertParams (obfuscated e.d_2).
package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    /** Text of the third button; the button only dismisses. */
    public CharSequence neutralButtonText;
    public boolean cancelable = true;
    public DialogInterface.OnDismissListener onDismissListener;
    /** Custom content view. */
    public View view;
    /** List rows; a click calls itemClickListener with the row index and dismisses. */
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
