package app.ui.dialog;

/**
 * Carries the validator to ValidatingWatcher, which casts its Callback back to this type.
 */
public class CallbackHolder implements InputValidator.Callback{

    public final InputValidator validator;

    public CallbackHolder(InputValidator validator) {
        this.validator = validator;
    }
}
