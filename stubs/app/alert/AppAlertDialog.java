// Stand-in for AndroidX appcompat: AlertDialog (obfuscated e.h_2), on the framework AlertDialog.
package app.alert;

import android.content.Context;

public class AppAlertDialog extends android.app.AlertDialog {
    public AppAlertDialog(Context context) {
        super(context);
    }
}
