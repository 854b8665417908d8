/*
 * Binding for a layout that is only a FrameLayout root, with no other tracked views and no bound
 * data. It keeps just a dirty mask whose bit 0x2 is set in the constructor and cleared by p0, and
 * r0 reports true until that happens.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.mz.ssreader.base.BaseViewModel;

public final class SingleFrameBinding extends androidx.databinding.ViewDataBinding {

    public long mDirtyFlags = -1L;

    public SingleFrameBinding(View root) {
        // null is given for the id table and 1 as the count, since only slot 0, the root, is read.
        this(root, androidx.databinding.ViewDataBinding.u0(root, 1, null));
    }

    private SingleFrameBinding(View root, Object[] bindings) {
        super(null, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        z0(root);
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        x0();
    }

    @Override
    public final boolean r0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean A0(int variableId, BaseViewModel variable) {
        // Accepts variable id 1 without storing it, so p0 has nothing to write.
        return 1 == variableId;
    }

    @Override
    public final boolean v0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void p0() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
