package com.lanbefen.welrarel.auth;

import static com.lanbefen.welrarel.auth.AuthTestSupport.api;
import static com.lanbefen.welrarel.auth.AuthTestSupport.login;
import static com.lanbefen.welrarel.auth.AuthTestSupport.photograph;
import static com.lanbefen.welrarel.auth.AuthTestSupport.pick;
import static com.lanbefen.welrarel.auth.AuthTestSupport.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.maps.MapsTest;
import com.lanbefen.welrarel.mvp.ui.activity.auth.DriverAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ui.dialog2.BankCardInputDialog;

@RunWith(RobolectricTestRunner.class)
public class DriverAuthTest {

    static DriverAuthActivity open() {
        DriverAuthActivity activity = AuthTestSupport.fromMine(R.id.layout_driver_info_driverVerifyLinearLayout, DriverAuthActivity.class);
        TestApp.await(() -> activity.driverAuthInfo.carrierstatus != null && activity.driverInfoPresenter.dictionaries != null);
        return activity;
    }

    static void toast(String text) {
        assertTrue(text, TestApp.await(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void idCardFrontIsReadUploadedAndFilledIn() throws Exception {
        login("13900000101");
        DriverAuthActivity activity = open();
        File front = picture("front", 0xE0E0FF, "姓名=李四\n公民身份号码=370102199001011234\n住址=山东省济南市历下区泉城广场1号", false);
        // with the camera not yet allowed, 拍照 asks for it; the camera opens once the driver allows it
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        activity.idCardFrontAuthView.frameLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_auth_tip_takePhotoTextView).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MapsTest.answer(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(CameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // 拍照 gives the OCR camera the files folder itself to write to (its file name is hidden): no picture
        assertEquals(Activity.RESULT_CANCELED, photograph(activity, activity.idCardFrontAuthView, front));
        assertFalse(activity.idCardFrontUploaded);
        pick(activity, activity.idCardFrontAuthView, front);

        assertTrue(TestApp.await(() -> activity.idCardFrontUploaded));
        assertEquals("李四", activity.nameSettingItemView.getContent());
        JsonObject saved = api("smc/driver/driverModel", null);
        assertEquals("李四", saved.get("drivername").getAsString());
        assertEquals("370102199001011234", saved.get("driveridcard").getAsString());
        assertEquals("济南市", saved.get("drivercity").getAsString());
        assertEquals("370102", saved.get("areacode").getAsString());
    }

    @Test
    public void payoutBankCardIsRegisteredForTheDriver() throws Exception {
        login("13900000102");
        api("smc/driver/driverUpdate", "{\"drivername\":\"王五\",\"driveridcard\":\"370102199001015678\",\"idcardtphoto\":\"seed2\"}");
        DriverAuthActivity activity = open();
        assertEquals("王五", activity.nameSettingItemView.getContent());
        activity.checkBox.performClick();
        pick(activity, activity.scanCardImageView, picture("card", 0xFFFFE0, "bank_card_number=6222 0202 0001 2345 670", false));
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof BankCardInputDialog));
        BankCardInputDialog dialog = (BankCardInputDialog) ShadowDialog.getLatestDialog();
        assertEquals("6222020200012345670", dialog.cardNumberView.getContent());
        dialog.confirmButton.performClick();

        assertTrue(TestApp.await(() -> activity.bankCardLinearLayout.getVisibility() == View.GONE));
        JsonObject merchant = api("smc/driver/getMerchant", null).getAsJsonObject("bankCardParam");
        assertEquals("6222020200012345670", merchant.get("bankCardNo").getAsString());
        assertEquals("王五", merchant.get("bankCertName").getAsString());
        assertEquals("中国工商银行", merchant.get("branchName").getAsString());
    }

    @Test
    public void missingPapersAreNamedInOrderAndBlockTheOtherSlots() throws Exception {
        login("13900000103");
        DriverAuthActivity activity = open();
        activity.findViewById(R.id.layout_driver_auth_commitButton).performClick();
        toast("身份证正面照片尚未上传完成");
        assertFalse(activity.isFinishing());

        activity.driverLicenseAuthView.frameLayout.performClick();
        toast(activity.getString(R.string.tip_complete_id_card_front));

        activity.numberSettingItemView.performClick();
        toast(activity.getString(R.string.tip_complete_id_card_name));
    }

    @Test
    public void bankCardNeedsTheAgreementAndAValidNumber() throws Exception {
        login("13900000104");
        api("smc/driver/driverUpdate", "{\"drivername\":\"赵六\",\"driveridcard\":\"370102199001019999\",\"idcardtphoto\":\"seed2\"}");
        DriverAuthActivity activity = open();
        activity.numberSettingItemView.performClick();
        toast("请先阅读并同意《授权协议》");

        activity.checkBox.performClick();
        activity.numberSettingItemView.performClick();
        BankCardInputDialog dialog = (BankCardInputDialog) ShadowDialog.getLatestDialog();
        dialog.confirmButton.performClick();
        toast("请输入银行卡号");
        dialog.cardNumberView.setContent("6222020200012345671");
        dialog.confirmButton.performClick();
        toast("请输入正确的银行卡号");
        assertTrue(dialog.isShowing());
    }

    @Test
    public void unreadableIdCardIsRefusedAndNothingIsSaved() throws Exception {
        login("13900000105");
        DriverAuthActivity activity = open();
        pick(activity, activity.idCardFrontAuthView, picture("blur", 0x808080, "住址=山东省济南市历下区", false));
        toast("不是身份证人像页或图片太模糊，请重新上传");
        assertFalse(activity.idCardFrontUploaded);
        assertFalse(api("smc/driver/driverModel", null).has("drivername"));
    }

    @Test
    public void approvedDriverCannotChangePapers() throws Exception {
        login("13800000001");
        DriverAuthActivity activity = open();
        assertTrue(TestApp.await(() -> activity.idCardFrontUploaded));
        assertEquals(View.GONE, activity.driverCommitButton.getVisibility());
        activity.idCardFrontAuthView.frameLayout.performClick();
        toast("审核已通过，您不可以更改信息，若需要更改，请联系客服！");
    }
}
