/*
 * Dialog for entering a bank card number and submitting it for the driver. Confirm validates the
 * number and looks up the bank name from it; when the bank can't be recognised, it reveals a
 * manual bank-name field and asks for a second confirm. With a callback set, it then builds a
 * merchant registration from the card plus the driver's name and ID number taken from the auth
 * screen. It sends that registration through the presenter's RequestHelper. The caller sets
 * initialCardNumber and callback before the first show.
 */
package app.ui.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import app.common.base.BaseDialog;
import app.ui.base.RequestHelper;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.common.base.util.BankCardUtils;
import app.android.util.ValidateUtils;
import app.api.ApiService;
import app.ui.base.BaseView;
import app.driver.presenter.DriverAuthPresenter;
import com.fgs.common.widget.itemView.InputItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BankCardParamInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.MerchantDetailInfo;
import com.lanbefen.welrarel.mvp.ui.activity.auth.BaseAuthActivity;
import com.lanbefen.welrarel.mvp.ui.activity.auth.DriverAuthActivity;

public class BankCardInputDialog extends BaseDialog {

    public InputItemView bankNameView;
    public InputItemView cardNumberView;
    public Button        cancelButton;
    public Button        confirmButton;

    /**
     * Prefilled into the card field once, in onCreate.
     */
    public String          initialCardNumber;
    /**
     * When non-null this must be a DriverAuthActivity.BankCardCallback, because the confirm
     * handler casts it and reads the activity from it.
     */
    public ConfirmCallback callback;

    public BankCardInputDialog(Context context) {
        super(context, R.style.style_select_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bank_card_info_input);

        final Window win = getWindow();
        win.setGravity(Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        // The back key and outside taps do nothing, so the dialog closes only through cancel or a
        // completed confirm.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        bankNameView = (InputItemView) findViewById(R.id.dialog_bank_card_info_input_bankNameInputItemView);
        cardNumberView = (InputItemView) findViewById(R.id.dialog_bank_card_info_input_cardNumberInputItemView);
        cancelButton = (Button) findViewById(R.id.dialog_bank_card_info_input_cancelButton);
        confirmButton = (Button) findViewById(R.id.dialog_bank_card_info_input_confirmButton);

        cardNumberView.setContent(initialCardNumber);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = cardNumberView.getContent();

                // check has already shown the matching toast, so a bad number just keeps the
                // dialog open.
                boolean valid = check(number);

                if (!valid) {
                    return;
                }

                String name = BankCardUtils.getBankName(number);
                // Keeps only the text before the first '·', so 'A·B' becomes 'A'.
                if (!TextUtils.isEmpty(name) && name.contains("·")) {
                    String[] strs = name.split("·");
                    name = strs[0];
                }
                // Two-step fallback. The first confirm with an unrecognised bank reveals the
                // hidden name field, clears it and returns. The next confirm takes the typed name
                // and refuses an empty one.
                if (name.contains ("无法识别银行卡所属银行")) {
                    if (bankNameView.getVisibility() == View.GONE) {
                        bankNameView.setVisibility(View.VISIBLE);
                        bankNameView.setContent("");
                        AndroidUtils.showToast("无法识别当前银行卡所属银行，请手动输入");
                        return;
                    } else {
                        name = bankNameView.getContent();
                        if (TextUtils.isEmpty(name)) {
                            AndroidUtils.showToast("请输入银行卡所属银行");
                            return;
                        }
                    }
                }

                if (callback != null) {
                    // the callback comes from the driver auth screen; submit the card as a merchant for that driver
                    DriverAuthActivity.BankCardCallback bankCardCallback = (DriverAuthActivity.BankCardCallback) callback;
                    BaseAuthActivity activity = bankCardCallback.activity;
                    // The holder's name from the auth screen is reused as merchant name, contact,
                    // principal and certificate name.
                    String holderName = activity.nameSettingItemView.getContent();
                    BusinessMerchantInfo merchantInfo = new BusinessMerchantInfo();
                    merchantInfo.merchantType = "Natural";
                    merchantInfo.merchantName = holderName;
                    merchantInfo.authCode = "888888";
                    merchantInfo.dealtype = "Internet";
                    merchantInfo.mcc = "LifeService";
                    MerchantDetailInfo detailInfo = new MerchantDetailInfo();
                    detailInfo.contactMobile = "";
                    detailInfo.contactName = holderName;
                    detailInfo.principalMobile = "";
                    detailInfo.principalCertType = "IdentityCard";
                    detailInfo.principalCertNo = "";
                    detailInfo.principalPerson = holderName;
                    detailInfo.certPhotoA = "";
                    detailInfo.certPhotoB = "";
                    merchantInfo.merchantDetail = detailInfo;
                    BankCardParamInfo cardParamInfo = new BankCardParamInfo();
                    cardParamInfo.bankCardNo = number;
                    cardParamInfo.bankCertName = holderName;
                    cardParamInfo.branchName = name;
                    cardParamInfo.bankStatus = "1";
                    cardParamInfo.accountType = "01";
                    cardParamInfo.certType = "01";
                    // The ID number comes from the activity's driverAuthInfo, so that must be
                    // loaded before confirm.
                    cardParamInfo.certNo = activity.driverAuthInfo.driveridcard;
                    cardParamInfo.cardHolderAddress = "";
                    merchantInfo.bankCardParam = cardParamInfo;
                    // The number is shown on the auth screen before the request is sent, whatever
                    // the request's outcome.
                    activity.numberSettingItemView.setContent(number);
                    DriverAuthPresenter presenter = (DriverAuthPresenter) activity.presenter;
                    // An empty bank name is replaced by the unrecognised-bank text before sending.
                    if (TextUtils.isEmpty(merchantInfo.bankCardParam.branchName)) {
                        merchantInfo.bankCardParam.branchName = "无法识别银行卡所属银行";
                    }
                    RequestHelper requestHelper = presenter.authRequest;
                    Context context = presenter.context;
                    // presenter.view must be a BaseView, since the transformer ties the request to
                    // that view's lifecycle.
                    io.reactivex.ObservableTransformer transformer = ((BaseView) presenter.view).bindToLifecycle();
                    app.driver.presenter.ConfirmCallback observer = new app.driver.presenter.ConfirmCallback(presenter);
                    // The request is tied to the view's lifecycle, and ConfirmCallback
                    // handles the result.
                    requestHelper.request(context,
                            RetrofitManager.getInstance().retrofit.create(ApiService.class).register(merchantInfo),
                            observer, transformer, true, true);
                }
                // Dismisses right after starting the request, not when it finishes, and also when
                // no callback is set.
                dismiss();
            }
        });
    }

    /**
     * Returns true only for a non-empty number that ValidateUtils.isBankCard accepts. Each failure
     * shows its own toast (missing or malformed), so callers just return.
     */
    private boolean check(String number) {

        boolean isValidNumber = false;

        if (TextUtils.isEmpty(number)) {
            AndroidUtils.showToast("请输入银行卡号");
        } else {
            isValidNumber = !TextUtils.isEmpty(number) && ValidateUtils.isBankCard(number);

            if (!isValidNumber) {
                AndroidUtils.showToast("请输入正确的银行卡号");
            }
        }

        return isValidNumber;
    }

    /**
     * Has no methods; the confirm handler casts it to DriverAuthActivity.BankCardCallback to reach
     * the activity.
     */
    public interface ConfirmCallback {
    }
}
