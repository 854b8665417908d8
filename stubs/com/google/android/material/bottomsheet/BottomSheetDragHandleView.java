// Stand-in for Material Components: BottomSheetDragHandleView.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BottomSheetDragHandleView extends ImageView {
    public static int k;

    public BottomSheetDragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the handle can act on its bottom sheet. */
    public boolean b() {
        return false;
    }
}
