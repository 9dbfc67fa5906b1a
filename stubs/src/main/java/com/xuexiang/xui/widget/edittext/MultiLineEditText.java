// Stand-in for XUI's MultiLineEditText: a multi-line input box with a "count/max" counter below it.
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MultiLineEditText extends LinearLayout {

    private static final int MAX_COUNT = 240;
    private final EditText mEditText;
    private final TextView mCountView;

    public MultiLineEditText(Context context) {
        this(context, null);
    }

    public MultiLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mEditText = new EditText(context);
        mEditText.setGravity(Gravity.TOP | Gravity.START);
        mEditText.setMinLines(4);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mCountView = new TextView(context);
        mCountView.setGravity(Gravity.END);
        addView(mCountView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mCountView.setText(s.length() + "/" + MAX_COUNT);
            }
        });
        mCountView.setText("0/" + MAX_COUNT);
    }

    public String getContentText() {
        return mEditText.getText().toString();
    }
}
