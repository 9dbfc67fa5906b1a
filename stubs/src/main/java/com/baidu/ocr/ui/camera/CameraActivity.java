// Stand-in for Baidu OCR's camera screen: takes no picture. It copies the picture named by the
// inputFilePath extra (with the .txt beside it) to the outputFilePath the caller gives, or keeps the
// file already there, and returns RESULT_OK with the content type; without a picture it is cancelled.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String KEY_INPUT_FILE_PATH = "inputFilePath";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File output = new File(getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH));
        String input = getIntent().getStringExtra(KEY_INPUT_FILE_PATH);
        try {
            if (input != null) {
                copy(new File(input), output);
                if (new File(input + ".txt").isFile()) copy(new File(input + ".txt"), new File(output.getPath() + ".txt"));
            }
        } catch (IOException e) {
            Log.w("CameraActivity", "no picture at " + output, e);
        }
        if (output.isFile()) {
            setResult(RESULT_OK, new Intent().putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE)));
        }
        finish();
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }
}
