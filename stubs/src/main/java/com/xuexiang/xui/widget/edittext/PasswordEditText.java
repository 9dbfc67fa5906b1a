// Stand-in for XUI's PasswordEditText: a password field with an eye icon that shows/hides the text.
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class PasswordEditText extends EditText {

    private final Drawable mToggleDrawable;
    private boolean mVisible;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mToggleDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_view);
        int size = (int) (getTextSize() * 1.2f);
        mToggleDrawable.setBounds(0, 0, size, size);
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], mToggleDrawable, drawables[3]);
        showPassword(false);
    }

    private void showPassword(boolean visible) {
        mVisible = visible;
        int selection = getSelectionEnd();
        setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        mToggleDrawable.setAlpha(visible ? 255 : 120);
        setSelection(Math.max(0, selection));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - mToggleDrawable.getBounds().width()) {
            showPassword(!mVisible);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
