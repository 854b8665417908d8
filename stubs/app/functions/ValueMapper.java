// Stand-in for Kotlin's Function1 (the mapping function lifecycle transformations take).
package app.functions;

public interface ValueMapper {
    Object invoke(Object value);
}
