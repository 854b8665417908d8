// Stand-in for Material Components: TextInputLayout (hint on the text field, optional end icon).
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * The text field added from XML goes into an input frame; android:hint of this layout becomes the
 * field's hint when the field has none. An end icon is shown when the layout names one with
 * app:endIconDrawable (read by attribute name).
 */
public class TextInputLayout extends LinearLayout {
    /** The input frame (the name library internals use: androidx.activity.d_2 kind 16). */
    public final FrameLayout e;
    private final CharSequence hint;
    private ImageButton endIconView;
    private EditText editText;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        CharSequence hintText = null;
        int endIconRes = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
            hintText = a.getText(0);
            a.recycle();
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("endIconDrawable".equals(attrs.getAttributeName(i))) {
                    endIconRes = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        hint = hintText;
        e = new FrameLayout(context);
        super.addView(e, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (endIconRes != 0) {
            endIconView = new ImageButton(context);
            endIconView.setImageResource(endIconRes);
            endIconView.setBackground(null);
            e.addView(endIconView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText is added to this layout itself here, whereas Material Components
        // throws IllegalArgumentException for it.
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
            // The hint stays on the field as plain hint text; Material Components takes it from
            // the field and shows it as a floating label on the layout.
            if (hint != null && editText.getHint() == null) {
                editText.setHint(hint);
            }
            e.addView(child, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, params.height));
            return;
        }
        super.addView(child, index, params);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setEndIconOnClickListener(View.OnClickListener listener) {
        if (endIconView != null) {
            endIconView.setOnClickListener(listener);
        }
    }
}
