// Stand-in for AndroidX appcompat: AppCompatEditText, on the framework EditText (subclasses pass editTextStyle as the default style).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class AppCompatEditText extends EditText {
    public AppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        // No background tint or text helper is applied here, unlike AppCompat.
        super(context, attrs, defStyleAttr);
    }
}
