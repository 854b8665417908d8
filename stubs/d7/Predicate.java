// Stand-in for RxJava 3: Predicate (functions package d7); the method carries the name its only app implementer declares.
package d7;

public interface Predicate {
    /**
     * This declares no checked exception, unlike RxJava 3's Predicate, whose test may throw
     * Throwable.
     */
    boolean isReachedThreshold(Object value);
}
