/*
 * Wraps one string for several roles: construct always throws a JsonIOException whose message is
 * the text, h tests whether a span of a sequence equals the text, and toString shows it in angle
 * brackets for kind 2.
 */
package app.handler;

import android.text.TextUtils;

import jvm.KotlinIntrinsics;
import com.google.gson.JsonIOException;
import app.text.TextSource;
import app.text.TextSourceTarget;

public final class TextMatcher implements InstanceFactory,
        androidx.emoji2.text.s_2, TextSource {
    public final String text;
    public final int kind;

    /**
     * This constructor fixes kind at 3 and rejects a null query.
     */
    public TextMatcher(String str) {
        this.kind = 3;
        KotlinIntrinsics.checkNotNull(str, "query");
        this.text = str;
    }

    public TextMatcher(String query, int kind) {
        this.kind = kind;
        this.text = query;
    }

    @Override
    public Object construct() {
        throw new JsonIOException(text);
    }

    @Override
    public Object self() {
        return this;
    }

    @Override
    public boolean h(CharSequence sequence, int start, int end,
                           androidx.emoji2.text.z_2 state) {
        if (TextUtils.equals(sequence.subSequence(start, end), text)) {
            // On a match, the low two bits of state.c are kept, every higher bit is cleared and 4
            // is set, so 9 becomes 1 | 4 = 5, and false is returned; any other span returns true.
            state.c = (state.c & 3) | 4;
            return false;
        }
        return true;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void onInitialized(TextSourceTarget metadataList) {
    }

    @Override
    public String toString() {
        switch (kind) {
        case 2:
            return "<" + text + ">";
        default:
            return super.toString();
        }
    }
}
