/*
 * Binds a language chooser layout with a toolbar and TextViews for automatic, Chinese and English,
 * handing all four to BaseLanguageBinding. The construction path, the dirty-flag handling and the
 * id check match the other bindings: views come through viewIds, the flags start at 0x2 and x0
 * runs last.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

/**
 * 语言选择布局的数据绑定类
 */
public final class LanguageBinding extends BaseLanguageBinding {

    /**
     * Maps each view resource id to the bindings index the constructor casts; the toolbar is 1 and
     * the three TextViews are 2 to 4.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.topbar, 1);
        viewIds.put(R.id.tv_auto, 2);
        viewIds.put(R.id.tv_chinese, 3);
        viewIds.put(R.id.tv_english, 4);
    }

    /**
     * Any nonzero value, including the initial -1 and the constructor's 0x2, makes r0 report
     * pending work until p0 sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public LanguageBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.u0(root, 5, viewIds));
    }

    private LanguageBinding(View root, Object[] bindings) {
        // Every mapped view reaches the superclass here, so no index from 1 to 4 is left unread;
        // the length 5 passed to u0 also covers index 0, the outer LinearLayout.
        super(root, (MaterialToolbar) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);

        ((LinearLayout) bindings[0]).setTag(null);
        z0(root);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        x0();
    }

    @Override
    public final boolean A0(int id, BaseViewModel vm) {
        // Accepts id 1 for any view model without casting it.
        return 1 == id;
    }

    @Override
    public final void p0() {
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
        // No field is observed, so this always answers false.
        return false;
    }

}
