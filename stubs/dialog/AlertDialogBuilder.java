// Stand-in for Material Components: MaterialAlertDialogBuilder (obfuscated y3.b_2).
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import alert.DialogParams;
import app.alert.AppAlertDialog;

public class AlertDialogBuilder {
    public final DialogParams params;

    public AlertDialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public AlertDialogBuilder setTitle(int titleId) {
        params.title = params.context.getText(titleId);
        return this;
    }

    public AlertDialogBuilder setMessage(int messageId) {
        params.message = params.context.getText(messageId);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = params.context.getText(textId);
        params.positiveButtonListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = params.context.getText(textId);
        params.negativeButtonListener = listener;
        return this;
    }

    public AppAlertDialog create() {
        final DialogParams p = params;
        // Unlike MaterialAlertDialogBuilder, no Material shape background, elevation or background
        // insets are applied to the dialog here.
        final AppAlertDialog dialog = new AppAlertDialog(p.context);
        if (p.title != null) {
            dialog.setTitle(p.title);
        }
        if (p.message != null) {
            dialog.setMessage(p.message);
        }
        if (p.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveButtonText, p.positiveButtonListener);
        }
        if (p.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeButtonText, p.negativeButtonListener);
        }
        if (p.neutralButtonText != null) {
            // The neutral button always gets a null listener here, while AlertDialog.Builder keeps
            // the listener given with its neutral text.
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, p.neutralButtonText, (DialogInterface.OnClickListener) null);
        }
        if (p.items != null) {
            ListView list = new ListView(p.context);
            list.setAdapter(new ArrayAdapter<>(p.context, android.R.layout.simple_list_item_1, p.items));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (p.itemClickListener != null) {
                        p.itemClickListener.onClick(dialog, position);
                    }
                    dialog.dismiss();
                }
            });
            dialog.setView(list);
        } else if (p.view != null) {
            dialog.setView(p.view);
        }
        dialog.setCancelable(p.cancelable);
        dialog.setCanceledOnTouchOutside(p.cancelable);
        dialog.setOnDismissListener(p.onDismissListener);
        return dialog;
    }

    public AppAlertDialog show() {
        AppAlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
