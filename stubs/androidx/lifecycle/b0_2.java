// Stand-in for AndroidX Lifecycle: MediatorLiveData (kind 0) merged with a single-event LiveData (kind 1), obfuscated b0_2.
package androidx.lifecycle;

import com.mz.ssreader.ui.curve.PermissionObserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class b0_2 extends MutableLiveData {
    public final int kind;
    /** Kind 1: set while a value waits to be delivered. */
    public final AtomicBoolean m = new AtomicBoolean(false);
    private final Map<LiveData, Observer> sources = new LinkedHashMap<>();

    public b0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void e(LifecycleOwner owner, Observer observer) {
        super.e(owner, kind == 1 ? new PermissionObserver(2, this, observer) : observer);
    }

    @Override
    public void k(Object value) {
        if (kind == 1) m.set(true);
        super.k(value);
    }

    /** addSource: while this is active, each value of source goes to observer. */
    public void l(LiveData source, Observer observer) {
        // A repeat source is ignored here even with another observer; AndroidX throws for a
        // different observer.
        if (sources.containsKey(source)) return;
        sources.put(source, observer);
        if (hasActiveObservers()) source.observeForever(observer);
    }

    /** removeSource. */
    public void removeSource(LiveData source) {
        Observer observer = sources.remove(source);
        if (observer != null) source.removeObserver(observer);
    }

    @Override
    protected void onActive() {
        for (Map.Entry<LiveData, Observer> e : sources.entrySet()) e.getKey().observeForever(e.getValue());
    }

    @Override
    protected void onInactive() {
        for (Map.Entry<LiveData, Observer> e : sources.entrySet()) e.getKey().removeObserver(e.getValue());
    }
}
