package app.ui.callback;

/**
 * A single abstract method, so a lambda or method reference fits.
 */
public interface MessageSink {
    void showToast(String text);
}
