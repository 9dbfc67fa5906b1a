package com.fgs.common.widget.itemView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.welrarel.R;

/**
 * 输入项：左侧标题，右侧可编辑内容
 */
public class InputItemView extends LinearLayout {

    public TextView titleTextView;
    public EditText contentEditText;

    public InputItemView(Context context) {
        this(context, null);
    }

    public InputItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ItemRow.inflate(this, R.layout.layout_input_item_view);
        titleTextView = findViewById(R.id.layout_input_item_view_titleTextView);
        contentEditText = findViewById(R.id.layout_input_item_view_contentEditText);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputItemView);
        titleTextView.setText(a.getString(R.styleable.InputItemView_itemTitle));
        contentEditText.setText(a.getString(R.styleable.InputItemView_itemContent));
        contentEditText.setHint(a.getString(R.styleable.InputItemView_itemHint));
        contentEditText.setInputType(a.getInt(R.styleable.InputItemView_android_inputType, InputType.TYPE_CLASS_TEXT));
        int maxLength = a.getInt(R.styleable.InputItemView_itemMaxLength, 0);
        if (maxLength > 0) {
            contentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (!a.getBoolean(R.styleable.InputItemView_itemEditable, true)) {
            contentEditText.setFocusable(false);
            contentEditText.setFocusableInTouchMode(false);
        }
        a.recycle();
    }

    public String getContent() {
        return contentEditText.getText().toString().trim();
    }

    public void setContent(String content) {
        contentEditText.setText(content);
    }

    public EditText getEditTextView() {
        return contentEditText;
    }

    public void setTitleTextColor(int color) {
        titleTextView.setTextColor(color);
    }

    public void setContentTextColor(int color) {
        contentEditText.setTextColor(color);
    }
}
