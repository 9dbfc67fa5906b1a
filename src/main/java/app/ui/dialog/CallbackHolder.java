package app.ui.dialog;

/**
 * Carries the validator to ValidatingWatcher, which casts its Callback2 back to this type.
 */
public class CallbackHolder implements InputValidator.Callback2{

    public final InputValidator validator;

    public CallbackHolder(InputValidator validator) {
        this.validator = validator;
    }
}
