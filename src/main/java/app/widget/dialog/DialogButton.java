package app.widget.dialog;

/**
 * The button of an {@link AlertDialog} that was pressed.
 */
public enum DialogButton {
    POSITIVE, NEGATIVE
}
