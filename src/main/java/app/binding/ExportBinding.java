/*
 * Binds an export form: a type group (CSV or PDF), an encoding group (UTF-8 or UTF-16), a
 * separator group (comma, semicolon or tab) and a save button. The public constructor gets twelve
 * views through viewIds, and the private one passes the button and the three groups to
 * BaseExportBinding, marks mDirtyFlags and calls x0. The remaining overrides accept variable id 1,
 * clear or test the flags, and ignore field changes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

/**
 * 导出布局的数据绑定类
 */
public final class ExportBinding extends BaseExportBinding {

    /**
     * Maps each view resource id to its index in the bindings array. The groups sit at 1, 4 and 7,
     * each followed by its buttons, and the save button sits at 11; for example, R.id.rb_tab maps
     * to 10.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.rg_type, 1);
        viewIds.put(R.id.rb_csv, 2);
        viewIds.put(R.id.rb_pdf, 3);
        viewIds.put(R.id.rg_encoding, 4);
        viewIds.put(R.id.rb_utf8, 5);
        viewIds.put(R.id.rb_utf16, 6);
        viewIds.put(R.id.rg_separator, 7);
        viewIds.put(R.id.rb_comma, 8);
        viewIds.put(R.id.rb_semicolon, 9);
        viewIds.put(R.id.rb_tab, 10);
        viewIds.put(R.id.btn_save, 11);
    }

    /**
     * Begins at -1, is replaced by 0x2 in the constructor and is reset to 0 only by p0; r0 treats
     * any nonzero value as pending.
     */
    public long mDirtyFlags = -1L;

    public ExportBinding(View root) {
        // The length 12 covers index 0, the outer LinearLayout, plus the eleven entries in
        // viewIds, so the highest read, bindings[11], stays in range.
        this(root, androidx.databinding.ViewDataBinding.u0(root, 12, viewIds));
    }

    private ExportBinding(View root, Object[] bindings) {
        // The arguments must follow BaseExportBinding's order of button, encoding, separator and
        // type, which here are indexes 11, 4, 7 and 1 rather than the order of the view ids.
        super(root, (Button) bindings[11], (RadioGroup) bindings[4], (RadioGroup) bindings[7], (RadioGroup) bindings[1]);
        // the radio buttons are mapped but not kept by this binding
        RadioButton rb_comma = (RadioButton) bindings[8];
        RadioButton rb_csv = (RadioButton) bindings[2];
        RadioButton rb_pdf = (RadioButton) bindings[3];
        RadioButton rb_semicolon = (RadioButton) bindings[9];
        RadioButton rb_tab = (RadioButton) bindings[10];
        RadioButton rb_utf16 = (RadioButton) bindings[6];
        RadioButton rb_utf8 = (RadioButton) bindings[5];

        ((LinearLayout) bindings[0]).setTag(null);
        z0(root);
        // The flags are written under the instance lock before x0, matching the locking in p0 and
        // r0.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        x0();
    }

    @Override
    public final boolean A0(int id, BaseViewModel vm) {
        // Accepts variable id 1 whatever view model is passed, with no cast, and returns false for
        // every other id.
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
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

}
