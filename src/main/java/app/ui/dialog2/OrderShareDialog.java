/*
 * Centred, non-cancellable dialog that shows a shared order's content and consignor and can open
 * that order's detail screen. The caller sets orderId, content and consignor before show. The
 * texts are applied on every show, and the order id is read on each open click. Every dismissal
 * also replaces the clipboard with empty text.
 */
package app.ui.dialog2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.base.BaseDialog;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.ui.activity.GoodsDetailActivity;

public class OrderShareDialog extends BaseDialog {

    public Button    openButton;
    public ImageView closeImageView;
    public TextView  contentView;
    public TextView  consignorView;

    public String orderId;
    public String content;
    public String consignor;

    public OrderShareDialog(Context context) {
        super(context, R.style.style_select_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_share);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        final Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        openButton = (Button) findViewById(R.id.dialog_order_share_openButton);
        closeImageView = (ImageView) findViewById(R.id.dialog_order_share_closeImageView);
        contentView = (TextView) findViewById(R.id.dialog_order_share_contentTextView);
        consignorView = (TextView) findViewById(R.id.dialog_order_share_consignorTextView);

        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an order id, the open button just closes the dialog.
                if (TextUtils.isEmpty(orderId)) {
                    dismiss();
                } else {
                    Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen receives the id under the extra key "orderId".
                    bundle.putString("orderId", orderId);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                    dismiss();
                }
            }
        });

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The texts are set after super.show() because the views are only found in onCreate, which the
     * first show triggers; setting them earlier would hit null fields.
     */
    @Override
    public void show() {
        super.show();
        contentView.setText(content);
        consignorView.setText(consignor);
    }

    @Override
    public void dismiss() {
        // Both buttons go through here, so every close from them also clears the clipboard.
        super.dismiss();
        // clear the clipboard so the shared order text is not picked up again
        ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("Label", "");
        manager.setPrimaryClip(data);
    }
}
