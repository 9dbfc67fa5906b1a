/*
 * Once storage permission is granted, saves the drawn signature as a PNG in the app's external
 * files area and uploads it. If the rationale is accepted, it asks for WRITE_EXTERNAL_STORAGE
 * again. The save button is disabled before any file work and is re-enabled here only when no file
 * could be made, so repeated taps cannot start a second save. When a file exists, the upload path
 * takes over.
 */
package app.welrarel.listener;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import app.common.base.permission.PermissionCallback;
import app.common.base.permission.PermissionHelper;
import app.upload.PictureUploader;
import app.android.util.AndroidUtils;
import com.fgs.common.entity.UploadPictureInfo;
import com.lanbefen.welrarel.mvp.ui.activity.SignatureActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SignatureSubmitListener implements PermissionCallback {

    private final SignatureActivity activity;
    private final PermissionHelper permissionHelper;

    public SignatureSubmitListener(SignatureActivity activity,
                                   PermissionHelper permissionHelper) {
        this.activity = activity;
        this.permissionHelper = permissionHelper;
    }

    @Override
    public void onRationaleAccepted() {
        permissionHelper.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onDenied() {

    }

    @Override
    public void onGranted() {
        //如果没有签名
        if (!activity.mSignatureView.getTouched()) {
            AndroidUtils.showToast("请先签名");
        } else {
            //这里处理签名后的点击保存按钮事件
            //将Bitmap格式转换成File格式
            activity.mSaveButton.setEnabled(false);
            // Stays null when there is no bitmap, storage is not mounted or the file cannot be
            // opened. A null file leads to re-enabling the button at the end.
            File mFile = null;
            Bitmap mBitmap = activity.mSignatureView.getBitmap();
            if (mBitmap != null) {
                String mFileName = "signature";
                if (TextUtils.isEmpty(mFileName))
                    mFileName = "image";
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // Joining the File from getExternalFilesDir(null) with a string uses its path.
                    // mkdirs also creates any missing parent directories.
                    String mFilePath = activity.getExternalFilesDir(null) + "/HJT_APP/";
                    File mPath = new File(mFilePath);
                    if (!mPath.exists()) {
                        mPath.mkdirs();
                    }

                    // The name is fixed, so each save overwrites the previous signature.png.
                    mFile = new File(mFilePath, mFileName + ".png");
                    FileOutputStream mFileOutputStream = null;
                    try {
                        mFileOutputStream = new FileOutputStream(mFile);
                        // PNG is lossless, so the quality value of 100 does not change the output.
                        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, mFileOutputStream);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        mFile = null;
                    }
                    // The stream is flushed and closed after compress. A failure here is only
                    // logged, and mFile is still uploaded.
                    if (mFileOutputStream != null) {
                        try {
                            mFileOutputStream.flush();
                            mFileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (mFile != null) {

                UploadPictureInfo info = new UploadPictureInfo();
                info.file = mFile;
                info.pictureModule = "driverCar";

                // The bitmap is passed with the activity to SignatureUploadListener, which the
                // uploader is built with.
                PictureUploader uploader = new PictureUploader(new SignatureUploadListener(activity, mBitmap));
                uploader.upload(activity, info);
            } else {
                activity.mSaveButton.setEnabled(true);
            }
        }

    }
}
