/*
 * Binds the server address, account and password form. u0 gathers views by id. The private
 * constructor passes the two buttons and three edit texts to AbstractFormBinding, while the input
 * layouts and the button row stay as locals. It then calls z0 and x0 and sets dirtyFlags to 0x2
 * under the instance lock. r0 reports pending work while the flags are nonzero, and p0 clears
 * them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

/**
 * 服务器地址、账号和密码的设置界面
 */
public final class ServerFormBinding extends AbstractFormBinding {

    /**
     * Values are slot indices. Each input layout takes an odd slot (1, 3, 5) and its edit text
     * takes the even slot that follows.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.input_url, 1);
        viewIdMap.put(R.id.et_url, 2);
        viewIdMap.put(R.id.input_account, 3);
        viewIdMap.put(R.id.et_account, 4);
        viewIdMap.put(R.id.input_password, 5);
        viewIdMap.put(R.id.et_password, 6);
        viewIdMap.put(R.id.ll_btn, 7);
        viewIdMap.put(R.id.btn_reset, 8);
        viewIdMap.put(R.id.btn_save, 9);
    }

    public long dirtyFlags = -1L;

    public ServerFormBinding(View root) {
        // 按id收集根布局及子view
        this(root, ViewDataBinding.u0(root, 10, viewIdMap));
    }

    private ServerFormBinding(View root, Object[] bindings) {
        // 只有部分视图传给父类保存
        super(root, (Button) bindings[8], (Button) bindings[9], (TextInputEditText) bindings[4], (TextInputEditText) bindings[6], (TextInputEditText) bindings[2]);
        TextInputLayout accountLayout = (TextInputLayout) bindings[3];
        TextInputLayout passwordLayout = (TextInputLayout) bindings[5];
        TextInputLayout urlLayout = (TextInputLayout) bindings[1];
        LinearLayout buttonLayout = (LinearLayout) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        z0(root);

        synchronized (this) {
            // Taken under the same lock that r0 and p0 use, so they see this value.
            dirtyFlags = 0x2L;
        }
        x0();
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
    public final boolean A0(int variableId, BaseViewModel variable) {
        // Accepts only id 1, and the value passed is not kept.
        if (1 == variableId) {
            return true;
        }
        return false;
    }

    @Override
    public final void p0() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean v0(int localFieldId, int mask, Object object) {
        return false;
    }
}
