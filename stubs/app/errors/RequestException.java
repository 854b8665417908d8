// Stand-in for Room: EmptyResultSetException (a query for one row found none).
package app.errors;

public class RequestException extends RuntimeException {
    public RequestException(String message) {
        super(message);
    }
}
