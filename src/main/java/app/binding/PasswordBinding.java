/*
 * Binds a password layout to AbstractPasswordBinding. u0 fills 6 slots from the root, and slots 1
 * to 5 are cast to two TextViews, the LinearLayout row, the EditText and the Button, then passed
 * in the superclass's parameter order. The LinearLayout in slot 0 has its tag cleared. After z0
 * and x0 the flags stay at 2 until p0 clears them; no model or field is tracked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

public final class PasswordBinding extends AbstractPasswordBinding {

    /**
     * Slots follow the layout here, tv_model_check at 1 through btn_ok at 5, while the constructor
     * passes slots 5, 4, 3, 1, 2 to match the superclass parameters, so each cast must stay
     * matched to its id.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIds = sparseArray;
        sparseArray.put(R.id.tv_model_check, 1);
        viewIds.put(R.id.tv_model_debug, 2);
        viewIds.put(R.id.ll_pwd, 3);
        viewIds.put(R.id.et_pwd, 4);
        viewIds.put(R.id.btn_ok, 5);
    }

    public PasswordBinding(final View root) {
        this(root, androidx.databinding.ViewDataBinding.u0(root, 6, viewIds));
    }

    private PasswordBinding(final View root, final Object[] bindings) {
        // superclass initialization
        super(root
                , (Button) bindings[5]  // R.id.btn_ok
                , (EditText) bindings[4]  // R.id.et_pwd
                , (LinearLayout) bindings[3]  // R.id.ll_pwd
                , (TextView) bindings[1]  // R.id.tv_model_check
                , (TextView) bindings[2]  // R.id.tv_model_debug
                );

        // start initializing views
        ((LinearLayout) bindings[0]).setTag(null);

        this.z0(root);
        // rebind dirty flags
        synchronized (this) {
            dirtyFlags = 2;
        }

        x0();
    }

    @Override
    public final boolean A0(int variableId, BaseViewModel variable) {

        // finds the variable
        if (1 == variableId) {
            // Accepts id 1 without keeping the variable or marking any flag.
            return true;
        }

        // didn't find any
        return false;
    }

    @Override
    public final void p0() {

        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean r0() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean v0(int localFieldId, int fieldId, Object object) {

        switch (localFieldId) {

            default:
                //no valid field or no field assigned
                return false;
        }
    }

}
