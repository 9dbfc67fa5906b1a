/*
 * Gates a submit view on text input: each registered EditText must hold at least its minimum
 * number of trimmed characters, and when a checkbox is given it must be checked too. The Builder
 * collects the fields, submit view, counter and checkbox. The constructor attaches one
 * ValidatingWatcher per field, each reaching this validator through a CallbackHolder, plus a
 * CheckBoxListener for the checkbox. Every text or check change re-evaluates all fields and sets
 * the submit view's enabled, clickable and selected state together. An optional counter shows the
 * edited field's length against maxLength.
 */
package app.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.android.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定输入框，当指定输入框输入达到一定数量时，才能点击提交按钮；
 */
public class InputValidator {

    public List<InputField> inputs;
    public TextView counterView;
    public int maxLength;
    public CheckBox checkBox;
    public View submitView;

    public InputValidator(Builder builder) {
        // The builder's list is assigned, not copied, so fields added to the builder later are
        // checked by isAllFilled but get no watcher.
        inputs = builder.inputs;
        submitView = builder.submitView;
        checkBox = builder.checkBox;
        counterView = builder.counterView;
        maxLength = builder.maxLength;

        // 绑定输入框
        if (inputs.size() > 0) {
            for (final InputField field : inputs) {
                // onTextChanged casts its callback to CallbackHolder, so no other Callback may be
                // passed here.
                ValidatingWatcher watcher = new ValidatingWatcher(new CallbackHolder(this));
                field.editText.addTextChangedListener(watcher);
            }
        }
        // 如果有勾选框，那么勾选框和所有输入框都满足条件才能点击提交按钮
        if (checkBox != null) {
            // Like the watchers, this reacts only to later changes; the constructor leaves
            // submitView's current state as it is.
            checkBox.setOnCheckedChangeListener(new CheckBoxListener(this));
        }
    }

    /**
     * 判断输入
     */
    public static boolean isAllFilled(InputValidator validator) {
        // Stops at the first field that is too short; an empty input list yields true.
        boolean allFilled = true;
        for (InputField field : validator.inputs) {
            String value = field.editText.getText().toString().trim();
            int minLength = field.minLength;
            if (value == null || value.length() < minLength) {
                allFilled = false;
                break;
            }
        }
        return allFilled;
    }

    /**
     * 判断是否都满足输入且勾上了选项框
     */
    public static boolean isAllFilledAndChecked(InputValidator validator) {
        boolean allFilled = true;
        for (InputField field : validator.inputs) {
            String value = field.editText.getText().toString().trim();
            int minLength = field.minLength;
            // The checkbox is read for each field, so checkBox must be non-null here; the watcher
            // calls this only when it is.
            if (value == null || value.length() < minLength || !validator.checkBox.isChecked()) {
                allFilled = false;
                break;
            }
        }
        return allFilled;
    }


    /**
     * 监听结果
     */
    public interface Callback {

    }

    /**
     * 监听指定文字变化的校验
     */
    public class ValidatingWatcher implements TextWatcher  {
        public Callback callback;

        public ValidatingWatcher(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
            String input = charSequence.toString();
            CallbackHolder holder = (CallbackHolder) callback;
            InputValidator validator = holder.validator;
            if (validator.checkBox == null) {
                if (validator.submitView != null) {
                    validator.submitView.setEnabled(InputValidator.isAllFilled(validator));
                    validator.submitView.setClickable(InputValidator.isAllFilled(validator));
                    validator.submitView.setSelected(InputValidator.isAllFilled(validator));
                }
            } else {
                if (validator.submitView != null) {
                    validator.submitView.setEnabled(InputValidator.isAllFilledAndChecked(validator));
                    validator.submitView.setClickable(InputValidator.isAllFilledAndChecked(validator));
                    validator.submitView.setSelected(InputValidator.isAllFilledAndChecked(validator));
                }
            }
            if (validator.counterView != null && input != null) {
                // Counts the untrimmed text of the field being edited; for example, " ab " with
                // maxLength 20 shows 4/20, while the minimum-length check sees only 2.
                validator.counterView.setText(input.length() + "/" + validator.maxLength);
                // The toast fires only on reaching exactly maxLength, so a maxLength of 0 never
                // triggers it.
                if (input.length() > 0 && input.length() == validator.maxLength) {
                    AndroidUtils.showToast("输入字符达到了最大限制");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }


    /**
     * 输入项
     */
    public static class InputField {
        public EditText editText;
        public int minLength;
    }

    /**
     * Fields are set directly and the builder is passed to the InputValidator constructor;
     * maxLength only feeds the counter text and the toast.
     */
    public static class Builder {
        public List<InputField> inputs = new ArrayList<>();
        public View submitView;
        public TextView counterView;
        public CheckBox checkBox;
        public int maxLength;

        /**
         * 添加输入
         *
         * @param editText  输入框
         * @param minLength 最小输入值
         */
        public Builder addField(EditText editText, int minLength) {
            InputField field = new InputField();
            field.editText = editText;
            field.minLength = minLength;
            inputs.add(field);
            return this;
        }
    }
}
