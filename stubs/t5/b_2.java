// Stand-in for RxBinding (obfuscated t5.b_2, merged): textChanges(TextView) emits the text, checkedChanges(CompoundButton)
// emits the checked state; both emit the current value first, and disposing removes the listener.
package t5;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class b_2 extends a7.e_2 {
    private final TextView view;
    private final boolean checked;

    /** textChanges */
    public b_2(TextView view) {
        this.view = view;
        this.checked = false;
    }

    /** checkedChanges */
    public b_2(CompoundButton view) {
        this.view = view;
        this.checked = true;
    }

    @Override
    protected void subscribeActual(a7.g_2 observer) {
        if (!y8.MainThreadCheck.checkMainThread(observer)) {
            return;
        }
        Listener listener = new Listener(observer);
        observer.a(listener);
        if (checked) {
            CompoundButton button = (CompoundButton) view;
            button.setOnCheckedChangeListener(listener);
            observer.p(button.isChecked());
        } else {
            view.addTextChangedListener(listener);
            observer.p(view.getText());
        }
    }

    private final class Listener extends z6.MainThreadDisposable implements TextWatcher, CompoundButton.OnCheckedChangeListener {
        final a7.g_2 observer;

        Listener(a7.g_2 observer) {
            this.observer = observer;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!isDisposed()) {
                observer.p(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if (!isDisposed()) {
                observer.p(isChecked);
            }
        }

        @Override
        protected void onDispose() {
            if (checked) {
                ((CompoundButton) view).setOnCheckedChangeListener(null);
            } else {
                view.removeTextChangedListener(this);
            }
        }
    }
}
