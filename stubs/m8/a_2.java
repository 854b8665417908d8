// Stand-in for Kotlin stdlib: Charsets (obfuscated m8.a_2; a = UTF_8).
package m8;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
