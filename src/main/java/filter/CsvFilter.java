/*
 * Filters typed or pasted text. It returns a copy of the inserted range only when some character
 * had to be removed.
 */
package filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops the characters that would break a row of the exported CSV: the separators (comma,
 * semicolon, tab) and line breaks. Values are written unquoted.
 */
public final class CsvFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean drop = c == ',' || c == ';' || c == '\t' || c == '\n' || c == '\r';
            // The first dropped character starts the copy with everything before it in the range,
            // and later kept characters are appended. Example: "a,b" becomes "ab", "ab" returns
            // null, and a lone "," returns an empty builder, so nothing is inserted.
            if (drop && kept == null) {
                kept = new StringBuilder(source.subSequence(start, i));
            } else if (!drop && kept != null) {
                kept.append(c);
            }
        }
        // null keeps the input as typed.
        return kept;
    }
}
