// Stand-in for RxJava 3: Consumer (obfuscated d7.a_2; also named ClickAction / ValueConsumer in app code).
package d7;

public interface ClickAction {
    /**
     * This declares no checked exception, unlike RxJava 3's Consumer, whose accept may throw
     * Throwable.
     */
    void accept(Object value);
}
