/*
 * Gives CalcResult's message-only and message-with-cause constructors a distinct type that callers
 * can catch on its own.
 */
package app.error;

import app.calc.CalcResult;

/**
 * A failure whose message is meant for the user as it is (a curve code that cannot be read, a
 * calibration that does not fit the reader's data).
 */
public class CalibrationException extends CalcResult {

    public CalibrationException(String message) {
        super(message);
    }

    public CalibrationException(String message, Throwable cause) {
        super(message, cause);
    }
}
