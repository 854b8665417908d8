/*
 * Reacts to one of the base activity's view-model LiveData events, and the kind fixed at
 * construction selects the reaction: 0 shows a progress dialog with a message, 1 dismisses it, 2
 * finishes the activity, and any other value calls onBackPressed. The dialog and its message view
 * are built on first use and stored on the activity, so later events only change the text.
 */
package app.base;

import android.view.View;

import androidx.lifecycle.Observer;

import com.mz.ssr990.R;

import alert.DialogParams;

import dialog.AlertDialogBuilder;

public final class DialogEventObserver implements Observer
{
    public final int kind;

    public final BaseActivity activity;

    public DialogEventObserver(BaseActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data)
    {
        // 0：显示进度对话框；1：关闭进度对话框；2：结束页面；其他：返回
        switch (kind)
        {
            case 0:
                // A null payload falls back to the R.string.waiting id, which autoboxes to Integer
                // and so takes the resource-lookup branch below.
                if (data == null)
                {
                    data = R.string.waiting;
                }

                BaseActivity activity = this.activity;
                if (activity.progressDialog == null)
                {
                    View view = activity.getLayoutInflater().inflate(R.layout.dialog_progress, null);
                                activity.progressMessage = view.findViewById(R.id.md_content);
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    DialogParams params = (DialogParams) builder.params;
                    params.view = view;
                    params.cancelable = false;
                    activity.progressDialog = builder.create();
                }

                try
                {
                    // Integer payloads are treated as string resource ids. If the lookup throws,
                    // the catch shows the number's own text, so 42 becomes "42"; any other object
                    // is shown through toString.
                    if (data instanceof Integer)
                    {
                        data = activity.getString(Integer.parseInt(data.toString()));
                    }
                    else if (data instanceof String)
                    {
                        data = data.toString();
                    }
                    else
                    {
                        data = data.toString();
                    }
                }
                catch (Exception e)
                {
                    data = data.toString();
                }

                activity.progressMessage.setText((String) data);
                // Showing only when hidden means repeated show events just replace the message
                // text.
                if (!activity.progressDialog.isShowing())
                {
                    activity.progressDialog.show();
                }

                break;
            case 1:
                this.activity.dismissProgress();
                break;
            case 2:
                this.activity.finish();
                break;
            default:
                this.activity.onBackPressed();
                break;
        }
    }
}
