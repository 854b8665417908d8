package app.storage;

import android.content.DialogInterface;

import app.permission.PermissionState;

import permission.PermissionRequest;

/**
 * Dismiss listener of the two "permission denied" dialogs. Mode 1 (rationale dialog): when the
 * user chose to grant, the request is already running again, so only the choice is cleared;
 * otherwise the request ends as DENIED. Mode 0 (dialog that leads to the system settings): the
 * request ends as DENIED.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final PermissionRequest request;
    public final int mode;

    public DismissHandler(PermissionRequest request, int mode) {
        this.request = request;
        this.mode = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mode == 1 && request.state == 1) {
            request.state = 0;
            return;
        }
        request.onPermissionResult(PermissionState.DENIED);
    }
}
