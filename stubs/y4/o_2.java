// Stand-in for Gson: JsonIOException (obfuscated y4.o_2).
package y4;

public final class o_2 extends RuntimeException {
    public o_2(String message) {
        super(message);
    }
}
