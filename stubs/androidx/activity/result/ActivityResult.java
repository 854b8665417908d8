// Stand-in for AndroidX Activity: ActivityResult (obfuscated androidx.activity.result.b_2).
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    /** Result code. */
    public final int b;
    /** Result data. */
    public final Intent c;

    public ActivityResult(int resultCode, Intent data) {
        b = resultCode;
        c = data;
    }
}
