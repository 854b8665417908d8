package app.permission;

/** Outcome of a permission request, as published by PermissionRequest. */
public enum PermissionState {
    GRANTED,
    DENIED
}
