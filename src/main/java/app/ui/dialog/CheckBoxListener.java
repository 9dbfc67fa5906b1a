/*
 * Keeps a validator's submit view enabled, clickable and selected only while the checkbox is
 * checked and every input meets its minimum length.
 */
package app.ui.dialog;

import android.widget.CompoundButton;

public class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    public final InputValidator validator;

    public CheckBoxListener(InputValidator validator) {
        this.validator = validator;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Without a submit view there is nothing to toggle.
        if (validator.submitView == null) {
            return;
        }

        validator.submitView.setEnabled(isChecked && InputValidator.isAllFilled(validator));
        validator.submitView.setClickable(isChecked && InputValidator.isAllFilled(validator));
        validator.submitView.setSelected(isChecked && InputValidator.isAllFilled(validator));
    }
}
