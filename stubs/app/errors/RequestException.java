// Stand-in for Room: EmptyResultSetException (a query for one row found none); only caught: the DAOs here hand on null instead.
package app.errors;

public class RequestException extends RuntimeException {
}
