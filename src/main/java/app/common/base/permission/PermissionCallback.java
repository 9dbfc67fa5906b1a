package app.common.base.permission;

/**
 * Result of a {@link PermissionHelper} request. A denial that may still be asked again goes to
 * {@link #onRationaleAccepted()}, a permanent one to {@link #onDeniedForever()}; both fall back
 * to {@link #onDenied()}.
 */
public interface PermissionCallback {

    void onGranted();

    void onDenied();

    default void onDeniedForever() {
        onDenied();
    }

    default void onRationaleAccepted() {
        onDenied();
    }
}
