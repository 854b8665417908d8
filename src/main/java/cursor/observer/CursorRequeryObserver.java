/*
 * Watches content changes and requeries the adapter's cursor in d, storing the result in b, when
 * flag c is set and the cursor is open.
 */
package cursor.observer;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import androidx.appcompat.widget.c3_2;

public final class CursorRequeryObserver extends ContentObserver {
    public final c3_2 adapter;

    public CursorRequeryObserver(c3_2 adapter) {
        // new Handler() binds to the Looper of the thread that constructs the observer.
        // Construction must happen on a Looper thread, and onChange runs on that thread.
        super(new Handler());
        this.adapter = adapter;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        // Changes caused by this observer's own cursor also trigger a requery.
        return true;
    }

    @Override
    public final void onChange(boolean selfChange) {
        if (!adapter.c) return;
        // A missing or closed cursor is skipped, because requery cannot run on it.
        if (adapter.d == null || adapter.d.isClosed()) return;
        adapter.b = adapter.d.requery();
    }
}
