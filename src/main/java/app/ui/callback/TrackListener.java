package app.ui.callback;

/**
 * Implementers supply the title and accept loading and message updates.
 */
public interface TrackListener {
    void setLoading(boolean isLoading);

    void showMessage(String text);

    String getTitle();
}
