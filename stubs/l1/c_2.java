// Stand-in for AndroidX Lifecycle: CreationExtras (obfuscated l1.c_2).
package l1;

import android.os.Bundle;

public final class c_2 {
    /** The owner's default arguments (the activity's intent extras). */
    public final Bundle defaultArgs;

    /**
     * Holds only the arguments; CreationExtras is a keyed store read with get(Key).
     */
    public c_2(Bundle defaultArgs) {
        this.defaultArgs = defaultArgs;
    }
}
