// Stand-in for AndroidX Data Binding: ViewDataBinding (obfuscated androidx.databinding.h_2).
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

public abstract class ViewDataBinding {
    /** SDK_INT. */
    public static int m = Build.VERSION.SDK_INT;

    /** The root view. */
    public final View e;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LiveDataField[] fields;
    private LifecycleOwner owner;
    private boolean rebindPending;
    private boolean rebinding;

    public ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        e = root;
        fields = new LiveDataField[localFieldCount];
    }

    /** setVariable. */
    public abstract boolean A0(int variableId, BaseViewModel value);

    /** executeBindings. */
    public abstract void p0();

    /** hasPendingBindings. */
    public abstract boolean r0();

    /** onFieldChange. */
    public abstract boolean v0(int localFieldId, int fieldId, Object object);

    /** notifyPropertyChanged: nothing listens to properties here. */
    public void U() {
    }

    /** setRootTag. */
    public final void z0(View root) {
        root.setTag(R.id.dataBinding, this);
    }

    /** requestRebind: the bindings run once on the main looper, not synchronously. */
    public final void x0() {
        // Unlike the library, this does not check that the lifecycle owner is at least started,
        // and does not wait for the root to be attached. The run is posted to a main-looper
        // Handler, not to the next frame.
        if (rebindPending) return;
        rebindPending = true;
        handler.post(() -> {
            rebindPending = false;
            if (rebinding || !r0()) return;
            rebinding = true;
            try {
                p0();
            } finally {
                rebinding = false;
            }
        });
    }

    /** setLifecycleOwner: the observed LiveData fields follow this owner. */
    public final void y0(LifecycleOwner lifecycleOwner) {
        if (owner == lifecycleOwner) return;
        owner = lifecycleOwner;
        for (LiveDataField field : fields) {
            if (field != null) field.observe();
        }
    }

    /** updateLiveDataRegistration. */
    public final boolean C0(int localFieldId, LiveData liveData) {
        if (localFieldId >= fields.length) {
            LiveDataField[] grown = new LiveDataField[localFieldId + 1];
            System.arraycopy(fields, 0, grown, 0, fields.length);
            fields = grown;
        }
        LiveDataField field = fields[localFieldId];
        if (field != null && field.target == liveData) return false;
        if (field != null) field.remove();
        fields[localFieldId] = null;
        if (liveData == null) return false;
        field = new LiveDataField(localFieldId, liveData);
        fields[localFieldId] = field;
        field.observe();
        return true;
    }

    /** unbind. */
    public final void B0() {
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != null) fields[i].remove();
            fields[i] = null;
        }
    }

    /** inflate a bound layout. */
    public static ViewDataBinding s0(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(layoutId, parent, false);
        return DataBindingUtil.sMapper.b(layoutId, root);
    }

    /**
     * mapBindings: slot 0 is the root (tag "layout.../..._0"); a view tagged "binding_N" goes to
     * slot N; other views with an id go to the slot the id map gives.
     */
    public static Object[] u0(View root, int count, SparseIntArray ids) {
        Object[] bindings = new Object[count];
        map(root, bindings, ids, true);
        return bindings;
    }

    /**
     * Unlike the library, views that already carry a binding are not skipped, and included layouts
     * do not get bindings of their own; their views are walked like any other.
     */
    private static void map(View view, Object[] bindings, SparseIntArray ids, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            String s = (String) tag;
            index = Integer.parseInt(s.substring(s.lastIndexOf('_') + 1));
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (ids != null && view.getId() != View.NO_ID) {
            index = ids.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) map(group.getChildAt(i), bindings, ids, false);
        }
    }

    private final class LiveDataField implements Observer {
        final int localFieldId;
        final LiveData target;
        LifecycleOwner observedWith;

        LiveDataField(int localFieldId, LiveData target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        void observe() {
            if (owner == null || owner == observedWith) return;
            target.removeObserver(this);
            observedWith = owner;
            target.e(owner, this);
        }

        void remove() {
            target.removeObserver(this);
            observedWith = null;
        }

        @Override
        public void onChanged(Object value) {
            if (v0(localFieldId, 0, target)) x0();
        }
    }
}
