/*
 * Binds a layout of a toolbar, a product-type radio group with three buttons and a RecyclerView,
 * and hands three of those views to BaseParamBinding. The public constructor gets the views
 * through viewIds and the private one casts them, sets mDirtyFlags and calls x0. After that, A0
 * accepts only variable id 1, p0 clears the flags, r0 reports whether any are set, and v0 ignores
 * every field change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.ui.device.DeviceParamViewModel;

/**
 * 设备参数布局的数据绑定类
 */
public final class DeviceParamBinding extends BaseParamBinding {

    /**
     * Maps each view resource id to the index the constructor reads it from in the bindings array;
     * index 0 has no entry and is cast to the outer LinearLayout. For example, R.id.rb_strip_85
     * maps to 5 and is read as bindings[5].
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.topbar, 1);
        viewIds.put(R.id.rg_product_type, 2);
        viewIds.put(R.id.rb_card, 3);
        viewIds.put(R.id.rb_strip, 4);
        viewIds.put(R.id.rb_strip_85, 5);
        viewIds.put(R.id.recyclerView, 6);
    }

    /**
     * Starts at -1, with all bits set, and the constructor overwrites it with 0x2; any nonzero
     * value makes r0 return true.
     */
    public long mDirtyFlags = -1L;

    public DeviceParamBinding(View root) {
        // The array is built inside this(...) because Java requires the delegating call first; the
        // length 7 covers indexes 0 to 6, which the private constructor reads.
        this(root, androidx.databinding.ViewDataBinding.u0(root, 7, viewIds));
    }

    private DeviceParamBinding(View root, Object[] bindings) {
        // Indexes follow viewIds: 6 is the RecyclerView, 2 the product-type group and 1 the
        // toolbar. A wrong index whose view has another type fails here with ClassCastException.
        super(root, (RecyclerView) bindings[6], (RadioGroup) bindings[2], (MaterialToolbar) bindings[1]);
        // the radio buttons are mapped but not kept by this binding
        RadioButton rb_card = (RadioButton) bindings[3];
        RadioButton rb_strip = (RadioButton) bindings[4];
        RadioButton rb_strip_85 = (RadioButton) bindings[5];

        ((LinearLayout) bindings[0]).setTag(null);
        z0(root);
        synchronized (this) {
            // The flags are set under the same lock that p0 and r0 use and before x0 runs, so r0
            // returns true from here until p0 resets them.
            mDirtyFlags = 0x2L;
        }
        x0();
    }

    @Override
    public final boolean A0(int id, BaseViewModel vm) {
        // Only variable id 1 is accepted. A view model that is not a DeviceParamViewModel throws
        // ClassCastException on the cast, and any other id returns false without touching vm.
        if (1 == id) {
            // the layout binds nothing from the view model; only its type is checked
            DeviceParamViewModel viewModel = ((DeviceParamViewModel) vm);
            return true;
        }
        return false;
    }

    @Override
    public final void p0() {
        // Resets every bit under the instance lock, so a concurrent r0 sees either the old value
        // or 0.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean r0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean v0(int localFieldId, int fieldId, Object object) {
        // The binding watches no observable fields, so every change notification is reported as
        // not handled.
        return false;
    }

}
