package app.rlu;

import android.text.InputFilter;
import android.text.Spanned;

import com.mz.ssreader.ui.rlu.RluActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Input filter for the RLU screen.
 * 
 * Accepts input in which the pattern is found; otherwise rejects it
 * and emits the current time to the activity's pending task.
 */
public final class RluInputFilter implements InputFilter {
    public final RluActivity activity;
    public final Pattern pattern;

    public RluInputFilter(RluActivity rluActivity, Pattern pattern) {
        this.activity = rluActivity;
        this.pattern = pattern;
    }

    /**
     * Only the inserted text is searched with find, not the whole field. Returning null keeps it
     * as typed; returning "" drops it and emits the rejection time. Precondition: pendingTask has
     * been set.
     */
    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        Matcher matcher = this.pattern.matcher(charSequence);
        if (matcher.find()) {
            return null;
        }
        activity.pendingTask.e(System.currentTimeMillis());
        return "";
    }
}
