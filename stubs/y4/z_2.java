// Stand-in for Gson: TypeAdapter (obfuscated y4.z_2).
package y4;

import java.io.IOException;

public abstract class z_2 {
    /** read. */
    public abstract Object b(g5.a_2 reader) throws IOException;
}
