// Stand-in for RxJava 3: Function (renamed app.callback.ValueCallback), the mapper of map operators.
package app.callback;

public interface ValueCallback {
    /**
     * This stub declares Exception, while RxJava 3's Function.apply declares Throwable.
     */
    Object apply(Object value) throws Exception;
}
