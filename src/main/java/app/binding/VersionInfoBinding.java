/*
 * Binds the version info screen using the same layout ids and slot numbers as
 * AboutActivityBinding. u0 collects views by id, and the private constructor passes the icon and
 * four text views to AboutBaseBinding, while the phone text and the two dividers stay as locals.
 * z0 and x0 run next. dirtyFlags, shared by the constructor, r0 and p0 under the instance lock,
 * holds the pending state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

/**
 * 版本信息界面
 */
public final class VersionInfoBinding extends AboutBaseBinding {

    /**
     * Values are the slot indices read back in the constructor. For example, update_top maps to 4
     * and is cast to MaterialDivider from bindings[4].
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_about, 1);
        viewIdMap.put(R.id.tv_version_name, 2);
        viewIdMap.put(R.id.tv_flash_room_version, 3);
        viewIdMap.put(R.id.update_top, 4);
        viewIdMap.put(R.id.tv_update, 5);
        viewIdMap.put(R.id.update_bottom, 6);
        viewIdMap.put(R.id.tv_phone, 7);
        viewIdMap.put(R.id.tv_version_code, 8);
    }

    /**
     * The starting value -1 sets every bit; the constructor replaces it with 0x2, and p0 with 0.
     */
    public long dirtyFlags = -1L;

    public VersionInfoBinding(View root) {
        // 按id收集根布局及子view
        this(root, ViewDataBinding.u0(root, 9, viewIdMap));
    }

    private VersionInfoBinding(View root, Object[] bindings) {
        // 只有部分视图传给父类保存
        // The argument order fixes the parent fields: flash room version, update, version code,
        // version name. This differs from the slot order.
        super(root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[2]);
        TextView phoneView = (TextView) bindings[7];
        MaterialDivider updateBottom = (MaterialDivider) bindings[6];
        MaterialDivider updateTop = (MaterialDivider) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        z0(root);

        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        x0();
    }

    @Override
    public final boolean r0() {
        // Reading under the same lock as the writers makes a reset done by p0 visible here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean A0(int variableId, BaseViewModel variable) {
        // Any id other than 1 returns false.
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
