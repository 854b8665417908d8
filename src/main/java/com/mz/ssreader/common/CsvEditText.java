/*
 * EditText whose constructors all chain to the three-argument one, which defaults to editTextStyle
 * and installs CsvFilter as its input filter.
 */
package com.mz.ssreader.common;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.mz.ssr990.R;

import filter.CsvFilter;

public class CsvEditText extends AppCompatEditText {
    public CsvEditText(Context context) {
        this(context, null);
    }

    public CsvEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public CsvEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, so it replaces any filters the parent constructor applied.
        setFilters(new InputFilter[]{new CsvFilter()});
    }
}
