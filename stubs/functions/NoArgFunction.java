// Stand-in for the Kotlin standard library: kotlin.jvm.functions.Function0 (obfuscated functions.NoArgFunction).
package functions;

public interface NoArgFunction {
    Object invoke();
}
