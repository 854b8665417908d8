// Stand-in for RxJava 3: Functions.justSupplier (renamed app.rx.support.StringAppender); only unused library code creates it.
package app.rx.support;

public final class StringAppender {
    public StringAppender(Object value) {
    }
}
