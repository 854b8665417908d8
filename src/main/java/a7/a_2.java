/*
 * Routes every failure a single-result observer receives into one error type: onError(Throwable)
 * hands each error to the abstract onError(CalcResult), so subclasses handle only CalcResult. Two
 * static helpers sit beside it: H resolves a cursor column index, and Z reports an error that no
 * observer can take.
 */
package a7;

import android.database.Cursor;

import app.calc.CalcResult;

import java.util.Arrays;

/**
 * The app's base for observers of one result (a Single): subclasses take the subscription in a(...),
 * the result in onSuccess(...) and every failure as a CalcResult in onError(CalcResult); a failure of
 * another type is wrapped, keeping its message. Two library helpers live in this class too: H is
 * Room's CursorUtil.getColumnIndexOrThrow, Z is RxJavaPlugins.onError.
 */
public abstract class a_2 implements n {

    @Override
    public final void onError(Throwable e) {
        // A CalcResult passes through as it is, so it is never wrapped a second time.
        if (e instanceof CalcResult) {
            onError((CalcResult) e);
        } else {
            // A null message falls back to toString, which yields at least the class name. The
            // original throwable is passed along as the second argument.
            onError(new CalcResult(e.getMessage() != null ? e.getMessage() : e.toString(), e));
        }
    }

    public abstract void onError(CalcResult error);

    /** Index of the column, also under its back-quoted name; throws when the cursor has neither. */
    public static int H(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        // The back-quoted form covers cursors that keep the quotes in column names. For example,
        // the name id also matches a column named `id`.
        index = cursor.getColumnIndex("`" + name + "`");
        if (index >= 0) {
            return index;
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: "
                + Arrays.toString(cursor.getColumnNames()));
    }

    /** An error nobody could take: printed and handed to the thread's uncaught-exception handler. */
    public static void Z(Throwable error) {
        // A null argument is replaced, so the handler always receives a real Throwable.
        if (error == null) {
            error = new NullPointerException("onError called with a null Throwable.");
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
