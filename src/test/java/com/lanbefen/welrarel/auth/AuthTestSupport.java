package com.lanbefen.welrarel.auth;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.mine.MineTest;
import com.lanbefen.welrarel.mvp.ui.activity.VehicleListActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;
import com.lanbefen.welrarel.orders.OrdersTest;
import com.lanbefen.welrarel.widget.AuthView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

import app.prefs.UserInfoStore;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Logs a driver in, opens screens from 我的, makes document pictures with their text, picks them in the gallery, reads the backend. */
class AuthTestSupport {
    static String token;

    /** Logs in (a new number registers) and stores the role the 我的 tab stores after loading the user. */
    static void login(String phone) throws Exception {
        // ButterKnife re-enables clicks from a runnable on the main looper; one queued when an
        // earlier test ended was dropped with that test's looper, which would swallow every click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        token = TestApp.login(phone);
        UserInfoStore.Holder.INSTANCE.setCarrierStatus("0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The app from its start → 我的 → the tile (driver or vehicle verification): the screen it opens. */
    static <T extends Activity> T fromMine(int tile, Class<T> screen) {
        MineFragment mine = MineTest.mine();
        TestApp.click(mine.getView().findViewById(tile));
        return OrdersTest.next(mine.getActivity(), screen);
    }

    /** The list's row at the position, laid out as on a phone's screen. */
    static View row(VehicleListActivity list, int position) {
        RecyclerView rows = list.recyclerView.getRecyclerView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the text view showing the text (a dialog's button). */
    static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** The backend's answer (data) to a call with the driver's token; body null = GET. */
    static JsonObject api(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(TestApp.backend.getBaseUrl() + path).header("Authorization", token);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return answer.get("data") != null && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
        }
    }

    /**
     * A PNG of one colour; ocrText (key=value lines) goes beside it for the OCR stand-ins and, when
     * embedded, into its text chunks for the backend's licence OCR.
     */
    static File picture(String name, int rgb, String ocrText, boolean embedded) throws Exception {
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 40; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        byte[] png = out.toByteArray();
        if (embedded) {
            ByteArrayOutputStream chunks = new ByteArrayOutputStream();
            for (String line : ocrText.split("\n")) {
                byte[] data = line.replaceFirst("=", "\0").getBytes(StandardCharsets.UTF_8);
                byte[] type = "tEXt".getBytes(StandardCharsets.ISO_8859_1);
                CRC32 crc = new CRC32();
                crc.update(type);
                crc.update(data);
                chunks.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
                chunks.write(type);
                chunks.write(data);
                long c = crc.getValue();
                chunks.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
            }
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            all.write(png, 0, 33);
            chunks.writeTo(all);
            all.write(png, 33, png.length - 33);
            png = all.toByteArray();
        }
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "docs");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        Files.write(file.toPath(), png);
        if (ocrText != null) Files.write(new File(file.getPath() + ".txt").toPath(), ocrText.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Taps the slot and picks the picture in the gallery the sheet's 从相册选择 opens. */
    static void pick(Activity activity, AuthView slot, File picture) {
        pick(activity, slot.frameLayout, picture);
    }

    static void pick(Activity activity, View tap, File picture) {
        tap.performClick();
        TestApp.pickFromGallery(activity, picture);
    }

    /** Taps the slot and 拍照, holds the picture to the OCR camera; its screen's result code. */
    static int photograph(Activity activity, AuthView slot, File picture) {
        slot.frameLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_auth_tip_takePhotoTextView).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        camera.putExtra(CameraActivity.KEY_INPUT_FILE_PATH, picture.getPath());
        CameraActivity screen = Robolectric.buildActivity(CameraActivity.class, camera).create().get();
        shadowOf(activity).receiveResult(camera, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return shadowOf(screen).getResultCode();
    }
}
