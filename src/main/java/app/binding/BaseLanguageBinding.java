/*
 * Abstract ViewDataBinding that holds a toolbar and three TextViews, for the automatic, Chinese
 * and English choices, as final public fields. LanguageBinding fills them from slots 1 to 4 of its
 * view array, and the constructor stores them only after handing the root to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class BaseLanguageBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialToolbar toolbar;
    public final TextView autoTextView;
    public final TextView chineseTextView;
    public final TextView englishTextView;


    public BaseLanguageBinding(View root, MaterialToolbar toolbar, TextView autoTextView, TextView chineseTextView, TextView englishTextView) {
        super(null, root, 0);
        this.toolbar = toolbar;
        this.autoTextView = autoTextView;
        this.chineseTextView = chineseTextView;
        this.englishTextView = englishTextView;
    }
}
