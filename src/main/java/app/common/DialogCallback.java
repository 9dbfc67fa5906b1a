package app.common;

/**
 * Answer of a consent dialog: agreed, or refused.
 */
public interface DialogCallback {
    void onConfirm();

    void onResult(boolean agreed);
}
