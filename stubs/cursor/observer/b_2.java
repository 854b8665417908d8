// Stand-in for AndroidX appcompat: CursorAdapter as CursorFilter's client (obfuscated cursor.observer.b_2; d = cursor).
package cursor.observer;

import android.database.Cursor;

public abstract class b_2 {
    public Cursor d;
}
