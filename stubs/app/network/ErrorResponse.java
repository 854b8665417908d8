// Stand-in for an R8-merged RxPermissions function class (renamed app.network.ErrorResponse); only unused library code creates it.
package app.network;

public final class ErrorResponse {
    public ErrorResponse(int kind) {
    }
}
