/*
 * Wraps a failure message, optionally with its cause; message keeps the same text as getMessage
 * for observers that read the field directly.
 */
package app.calc;

/**
 * A failure as the observers receive it in onError: its message is what they show, and cause the
 * original error when one was wrapped.
 */
public class CalcResult extends RuntimeException {
    public final String message;

    public CalcResult(String message) {
        super(message);
        this.message = message;
    }

    public CalcResult(String message, Throwable cause) {
        super(message, cause);
        this.message = message;
    }
}
