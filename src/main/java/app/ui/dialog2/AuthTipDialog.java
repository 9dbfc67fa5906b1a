/*
 * Bottom-anchored, full-width dialog with an optional image, title and tip, plus take-photo,
 * select-photo and cancel actions. The caller sets imageResId and the two photo listeners before
 * the first show, because onCreate reads them once while building the views. Cancel always just
 * dismisses.
 */
package app.ui.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.base.BaseDialog;
import com.lanbefen.welrarel.R;

public class AuthTipDialog extends BaseDialog {

    public ImageView imageView;
    public TextView   titleView;
    public TextView   tipView;
    public TextView   takePhotoView;
    public TextView   selectPhotoView;
    public TextView   cancelView;

    public int                imageResId;
    public View.OnClickListener takePhotoListener;
    public View.OnClickListener selectPhotoListener;

    public AuthTipDialog(Context context) {
        super(context, R.style.style_select_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must run before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auth_tip);

        // Stretches the window to the screen width and sizes its height to the content, after the
        // layout is set.
        final Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        imageView = (ImageView) findViewById(R.id.dialog_auth_tip_imageView);
        titleView = (TextView) findViewById(R.id.dialog_auth_tip_textView);
        tipView = (TextView) findViewById(R.id.dialog_auth_tip_tipTextView);
        takePhotoView = (TextView) findViewById(R.id.dialog_auth_tip_takePhotoTextView);
        selectPhotoView = (TextView) findViewById(R.id.dialog_auth_tip_selectPhotoTextView);
        cancelView = (TextView) findViewById(R.id.dialog_auth_tip_cancelTextView);

        // A listener still null at this point leaves that row with no action.
        takePhotoView.setOnClickListener(takePhotoListener);
        selectPhotoView.setOnClickListener(selectPhotoListener);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 0 means no image was supplied. In that case the image, title and tip are all hidden,
        // leaving only the three action rows.
        if (imageResId != 0) {
            imageView.setImageResource(imageResId);
        } else {
            titleView.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }
    }
}
