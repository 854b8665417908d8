package androidx.appcompat.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import alert.DialogParams;
import app.export.AppUtils;
import app.handler.ResultHandler;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.curve.CurveActionListener;
import com.mz.ssreader.ui.setting.AboutUpdateConsumer;

import dialog.AlertDialogBuilder;

/**
 * The About screen's update dialog: a = context, b = the dialog, c = release text, d = download
 * progress bar (0..100), e = percent text, f = confirm button (starts the download through the
 * consumer), g = cancel button.
 */
public final class v3_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    public v3_2(Context context, AboutUpdateConsumer consumer) {
        a = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        c = view.findViewById(R.id.message);
        d = view.findViewById(R.id.progress_bar);
        e = view.findViewById(R.id.tv_progress);
        f = view.findViewById(R.id.btn_ok);
        g = view.findViewById(R.id.btn_cancel);
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        DialogParams params = (DialogParams) builder.params;
        params.view = view;
        params.cancelable = false;
        b = builder.create();
        AppUtils.setThrottledClick((View) f, new CurveActionListener(0, this, consumer));
        AppUtils.setThrottledClick((View) g, new ResultHandler(13, this));
    }
}
