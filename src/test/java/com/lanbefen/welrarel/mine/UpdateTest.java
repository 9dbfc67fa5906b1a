package com.lanbefen.welrarel.mine;

import static com.lanbefen.welrarel.TestApp.click;
import static com.lanbefen.welrarel.mine.MineTest.clickRow;
import static com.lanbefen.welrarel.mine.MineTest.follow;
import static com.lanbefen.welrarel.mine.MineTest.openMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.mvp.ui.activity.AboutActivity;
import com.lanbefen.welrarel.mvp.ui.activity.SplashActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.common.core.update.UpdateDialog;
import app.download.DownloadCache;
import app.prefs.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Before
    public void agreed() {
        UserInfoStore.Holder.INSTANCE.editor.putBoolean("isAgree", true).commit();
        // a new process: the download cache takes this run's files folder
        DownloadCache.instance = null;
    }

    @After
    public void backToCurrentVersion() {
        TestApp.backend.publishVersion("1.0", "1.0");
    }

    static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    static UpdateDialog updateDialog() {
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog));
        return (UpdateDialog) ShadowDialog.getLatestDialog();
    }

    static Button button(Dialog dialog, String text) {
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) return (Button) child;
        }
        throw new AssertionError("no button " + text);
    }

    static File downloaded(String name) {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
    }

    @Test
    public void startOffersANewVersionAndDownloadsItFromTheServer() throws Exception {
        TestApp.backend.publishVersion("1.1", "1.0");
        SplashActivity splash = start();
        UpdateDialog dialog = updateDialog();
        click(button(dialog, "立即更新"));
        File apk = downloaded("driver-1.1.apk");
        assertTrue(TestApp.await(() -> "下载进度：100%".contentEquals(splash.downloadProgressTextView.getText())));
        assertEquals("stand-in package driver-1.1.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void aDownloadLeftPartialIsRedoneWhenTheServerSendsTheWholeFile() throws Exception {
        TestApp.backend.publishVersion("1.1", "1.0");
        File apk = downloaded("driver-1.1.apk");
        Files.write(apk.toPath(), "stand".getBytes("UTF-8"));
        SplashActivity splash = start();
        click(button(updateDialog(), "立即更新"));
        assertTrue(TestApp.await(() -> "下载进度：100%".contentEquals(splash.downloadProgressTextView.getText())));
        assertEquals("stand-in package driver-1.1.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void anOptionalUpdatePutOffIsNotOfferedAgainTheSameDay() throws Exception {
        TestApp.backend.publishVersion("1.1", "1.0");
        SplashActivity splash = start();
        click(button(updateDialog(), "以后再说"));
        assertFalse(splash.isFinishing());
        assertFalse(UserInfoStore.Holder.INSTANCE.preferences.getString("date", "").isEmpty());
        Dialog first = ShadowDialog.getLatestDialog();
        SplashActivity second = start();
        assertTrue(TestApp.await(() -> second.skipCountdownTimer != null));
        assertTrue(first == ShadowDialog.getLatestDialog());
    }

    @Test
    public void aForcedUpdateCanOnlyBeTakenOrTheAppLeft() throws Exception {
        TestApp.backend.publishVersion("1.2", "1.2");
        UserInfoStore.Holder.INSTANCE.editor.putString("date", "2099-01-01").commit();
        SplashActivity splash = start();
        UpdateDialog dialog = updateDialog();
        assertTrue(dialog.isForceUpdate);
        click(button(dialog, "退出"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aFailedDownloadSendsTheDriverToTheStorePage() throws Exception {
        TestApp.backend.publishVersion("1.1", "1.0");
        SplashActivity splash = start();
        UpdateDialog dialog = updateDialog();
        // a newer version replaced the offered one before the download began
        TestApp.backend.publishVersion("1.3", "1.0");
        click(button(dialog, "立即更新"));
        assertTrue(TestApp.await(() -> "下载失败，请在应用商店里下载".equals(ShadowToast.getTextOfLatestToast())));
        Intent store = shadowOf(splash).getNextStartedActivity();
        while (store != null && !Intent.ACTION_VIEW.equals(store.getAction())) store = shadowOf(splash).getNextStartedActivity();
        assertTrue(store.getDataString().contains("pkgname=com.lanbefen.welrarel"));
    }

    @Test
    public void checkingByHandFromAboutDownloadsTheNewVersion() throws Exception {
        MineFragment mine = openMine("13800000001");
        TestApp.backend.publishVersion("1.4", "1.0");
        clickRow(mine, "关于");
        AboutActivity about = follow(mine.getActivity(), AboutActivity.class);
        click(about.findViewById(R.id.activity_about_versionUpdateSettingItemView));
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof app.widget.dialog.AlertDialog));
        Dialog ask = ShadowDialog.getLatestDialog();
        click(ask.findViewById(R.id.dialog_alert_positiveTextView));
        File apk = downloaded("driver-1.4.apk");
        assertTrue(TestApp.await(apk::exists));
        assertTrue(TestApp.await(() -> apk.length() == "stand-in package driver-1.4.apk".length()));
    }

    @Test
    public void theRemoteKillSwitchOnceTrippedClosesTheMainScreen() throws Exception {
        UserInfoStore.Holder.INSTANCE.editor.putBoolean("vehicleFront", true).commit();
        MineFragment mine = openMine("13800000001");
        assertTrue(TestApp.await(() -> mine.getActivity().isFinishing()));
    }
}
