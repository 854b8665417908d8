// Stand-in for AndroidX Data Binding: TextViewBindingAdapter.
package adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import com.mz.ssr990.R;

public final class BindingAdapters {
    /** Sets the text unless it already reads the same, so a two-way binding does not loop. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) return;
        // Spanned text is compared by characters only, so a change of spans alone is skipped; Data
        // Binding's adapter compares Spanned text with equals and would set it.
        if (text != null && text.toString().contentEquals(old)) return;
        view.setText(text);
    }

    public static String getText(TextView view) {
        return view.getText().toString();
    }

    /** Calls the listener after each edit of the text. */
    public static void setTextChangeListener(TextView view, InverseBindingListener listener) {
        TextWatcher old = (TextWatcher) view.getTag(R.id.textWatcher);
        if (old != null) view.removeTextChangedListener(old);
        if (listener == null) return;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        view.setTag(R.id.textWatcher, watcher);
        view.addTextChangedListener(watcher);
    }
}
