// Stand-in for Gson: JsonReader (obfuscated g5.a_2), handing on to com.google.gson.stream.JsonReader.
package g5;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class a_2 extends JsonReader {
    /** Strictness; 2 is lenient. */
    public int p;

    public a_2(Reader in) {
        super(in);
    }

    /** peek: the next token as its ordinal plus one (10 = END_DOCUMENT). */
    public int l0() throws IOException {
        return peek().ordinal() + 1;
    }
}
