// Stand-in for Material Components: FloatingActionButton, on the framework ImageButton.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import expandable.ExpandableComponent;
import expandable.ExpandableWidgetHelper;

/**
 * Has no show or hide animation, unlike the Material Components button.
 */
public class FloatingActionButton extends ImageButton implements ExpandableComponent {
    public final ExpandableWidgetHelper p = new ExpandableWidgetHelper();

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
