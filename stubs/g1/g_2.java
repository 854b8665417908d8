// Stand-in for AndroidX emoji2: EmojiTextViewHelper (obfuscated g1.g_2).
package g1;

import android.widget.TextView;

public final class g_2 {
    public final TextView a;

    public g_2(TextView textView) {
        this.a = textView;
    }
}
