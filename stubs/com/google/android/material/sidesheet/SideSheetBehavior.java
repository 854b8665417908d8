// Stand-in for Material components: SideSheetBehavior (i = state, j = drag helper, x = setStateInternal).
package com.google.android.material.sidesheet;

import drag.DragHelper;

public class SideSheetBehavior {
    public int i;
    public DragHelper j;

    public void x(int state) {
    }
}
