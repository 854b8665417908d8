// Stand-in for Retrofit 2: Converter (obfuscated f9.o_2; l = convert).
package f9;

public interface o_2 {
    Object l(Object value) throws java.io.IOException;
}
