/*
 * Abstract base for order screens that take one photo in each of three slots, numbered 11, 10 and
 * 16. Each slot pairs a MediaPickerHelper, attached to a RecyclerView supplied by the subclass,
 * with a list of server picture ids. A selected photo goes to locateAndWatermark, which requests
 * one high-accuracy AMap location through a LocationUploadListener; if that setup throws, it calls
 * addWatermark directly. addWatermark stamps the current address and time on the photo, saves it,
 * and passes it to uploadPicture. A successful upload appends the returned id to the slot's list,
 * while a failed save or upload removes the photo from its picker. The camera is enabled only
 * while hasLocation() is true.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.fgs.common.entity.PictureInfo;
import com.fgs.common.entity.UploadPictureInfo;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

import app.picture.camera.CameraChecker;
import app.picture.ui.MediaPickerHelper;
import app.upload.PictureUploader;
import app.upload.UploadListener;
import app.android.util.AndroidUtils;
import app.android.util.AppHolder;
import app.network.request.BatchRequest;
import app.welrarel.listener.LocationUploadListener;
import app.prefs.UserInfoStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class OrderUploadPictureActivity extends LocationActivity {

    /**
     * Filled asynchronously as uploads succeed. onMediaMoved removes entries by picker position,
     * so an index is expected to match the position of its photo.
     */
    public List<String> pictureIds11 = new ArrayList<>();
    public List<String> pictureIds10 = new ArrayList<>();
    public List<String> pictureIds16 = new ArrayList<>();

    /**
     * The location option and client are created lazily by the first locateAndWatermark call and
     * shared by all three slots. The client is destroyed in onDestroy.
     */
    public AMapLocationClientOption watermarkLocationOption = null;
    public AMapLocationClient watermarkLocationClient;

    public OrderInfo orderInfo;
    public String dispatchNo;

    public BatchRequest presenter;

    public MediaPickerHelper picSelector11;
    public MediaPickerHelper picSelector10;
    public MediaPickerHelper picSelector16;

    @Override
    public void initViews() {
        presenter = new BatchRequest();

        picSelector11 = new MediaPickerHelper();
        // Each of the three pickers allows a single picture.
        picSelector11.maxSelectNum = 1;

        picSelector10 = new MediaPickerHelper();
        picSelector10.maxSelectNum = 1;

        picSelector16 = new MediaPickerHelper();
        picSelector16.maxSelectNum = 1;

        // Blocks taking a photo until the LocationActivity parent reports a location, so photos
        // get an address watermark.
        picSelector11.cameraChecker = new CameraChecker() {
            @Override
            public boolean canTakePhoto() {
                return hasLocation();
            }
        };
        picSelector11.attachPickerWithCamera(this, new MediaPickerHelper.PickerCallback() {
            @Override
            public void onMediaSelected(List<LocalMedia> selectList) {
                if (selectList != null && selectList.size() > 0) {
                    // A new selection discards the slot's earlier ids. New ids are added only
                    // later, when each upload finishes.
                    pictureIds11.clear();

                    int size = selectList.size();
                    for (int i = 0; i < size; i++) {

                        String picPath = selectList.get(i).getCompressPath();
                        // The compressed path is used. An empty path is skipped inside
                        // locateAndWatermark, so that picture is never uploaded.
                        locateAndWatermark(OrderUploadPictureActivity.this, 11, picPath, selectList.get(i));
                    }
                }
            }

            @Override
            public void onMediaMoved(List<LocalMedia> medias, int position) {
                int size = pictureIds11.size();
                AndroidUtils.logLongInfo("", "position--" + position + "\n" + "size--" + size);
                // Only removes an id when one exists at that index. For example, position 0 with
                // size 0 (upload not yet finished) removes nothing.
                if (position < size) {
                    pictureIds11.remove(position);
                }
            }


            @Override
            public void onPathSelected(String picPath) {
            }
        }, getRecyclerView11());

        picSelector10.cameraChecker = new CameraChecker() {
            @Override
            public boolean canTakePhoto() {
                return hasLocation();
            }
        };
        picSelector10.attachPickerWithCamera(this, new MediaPickerHelper.PickerCallback() {

            @Override
            public void onMediaSelected(List<LocalMedia> selectList) {
                if (selectList != null && selectList.size() > 0) {
                    pictureIds10.clear();

                    int size = selectList.size();
                    for (int i = 0; i < size; i++) {
                        String picPath = selectList.get(i).getCompressPath();
                        locateAndWatermark(OrderUploadPictureActivity.this, 10, picPath, selectList.get(i));
                    }
                }
            }

            @Override
            public void onMediaMoved(List<LocalMedia> medias, int position) {
                int size = pictureIds10.size();
                AndroidUtils.logLongInfo("", "position--" + position + "\n" + "size--" + size);
                if (position < size) {
                    pictureIds10.remove(position);
                }
            }

            @Override
            public void onPathSelected(String picPath) {

            }
        }, getRecyclerView10());


        picSelector16.cameraChecker = new CameraChecker() {
            @Override
            public boolean canTakePhoto() {
                return hasLocation();
            }
        };

        picSelector16.attachPickerWithCamera(this, new MediaPickerHelper.PickerCallback() {

            @Override
            public void onMediaSelected(List<LocalMedia> selectList) {
                if (selectList != null && selectList.size() > 0) {
                    pictureIds16.clear();

                    int size = selectList.size();
                    for (int i = 0; i < size; i++) {
                        String picPath = selectList.get(i).getCompressPath();
                        locateAndWatermark(OrderUploadPictureActivity.this, 16, picPath, selectList.get(i));
                    }
                }
            }

            @Override
            public void onMediaMoved(List<LocalMedia> medias, int position) {
                int size = pictureIds16.size();
                AndroidUtils.logLongInfo("", "position--" + position + "\n" + "size--" + size);
                if (position < size) {
                    pictureIds16.remove(position);
                }
            }


            @Override
            public void onPathSelected(String picPath) {
            }
        }, getRecyclerView16());

        // belongarea is stored before any upload happens. Without "orderInfo",
        // dispatchNo stays null.
        Bundle extras = this.getIntent().getExtras();
        // Without extras, orderInfo and dispatchNo stay null.
        if (extras != null && !extras.isEmpty()) {
            orderInfo = extras.getParcelable("orderInfo");
            if (orderInfo != null) {
                dispatchNo = orderInfo.dispatchno;

                AndroidUtils.logLongInfo("", orderInfo.billno);
                // Stores the order's belongarea on the UserInfoStore singleton, using this
                // activity as the context.
                UserInfoStore.Holder.INSTANCE.setBelongArea(this, orderInfo.belongarea);
            }
        }
    }


    /**
     * Empties the selector for the given slot and its picture ids. Unknown types do nothing.
     */
    public void clearPictureSlot(int type) {
        if (type == 11) {
            picSelector11.clearMedia();
            pictureIds11.clear();
        } else if (type == 10) {
            picSelector10.clearMedia();
            pictureIds10.clear();
        } else if (type == 16) {
            picSelector16.clearMedia();
            pictureIds16.clear();
        }
    }

    @Override
    public void onDestroy() {
        // The client exists only after at least one photo has gone through locateAndWatermark.
        if (watermarkLocationClient != null) {
            watermarkLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    // Locates once, then watermarks and uploads the picture; falls back to watermarking without a fresh location
    public static void locateAndWatermark(OrderUploadPictureActivity activity, int type, String picPath, LocalMedia lm) {
        // Empty or null paths are dropped with no upload and no message.
        if (!TextUtils.isEmpty(picPath)) {
            try {
                if (activity.watermarkLocationClient == null) {
                    activity.watermarkLocationClient = new AMapLocationClient(activity);
                }

                if (activity.watermarkLocationOption == null) {
                    activity.watermarkLocationOption = new AMapLocationClientOption();
                }

                // A new listener carrying this picture's slot, path and media is set on each call,
                // and the option is reconfigured before startLocation.
                activity.watermarkLocationClient.setLocationListener(new LocationUploadListener(activity, type, picPath, lm));
                activity.watermarkLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // A single fix, preferring the most recent one. The listener then continues the
                // watermark and upload.
                activity.watermarkLocationOption.setOnceLocation(true);
                activity.watermarkLocationOption.setOnceLocationLatest(true);
                activity.watermarkLocationClient.setLocationOption(activity.watermarkLocationOption);
                activity.watermarkLocationClient.startLocation();
            } catch (Exception e) {
                activity.addWatermark(type, picPath, lm);
            }
        }
    }

    /**
     * Returns true for this screen and for any subclass that does not override it.
     */
    public boolean needLocation() {
        return true;
    }

    public final void addWatermark(final int type, String picPath, final LocalMedia lm) {
        Bitmap waterMarkBitmap = AppHolder.loadBitmap(picPath);
        String waterMark = this.address;
        StringBuilder sb = new StringBuilder();
        // With no address, the text is empty and neither address nor time is drawn, but the photo
        // is still saved and uploaded. Otherwise the text is the address, then a newline, then the
        // current time formatted as yyyy-MM-dd HH:mm:ss.
        if (!TextUtils.isEmpty(waterMark)) {
            String time = AndroidUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            sb.append(waterMark);
            sb.append("\n");
            sb.append(time);
        }

        Bitmap _bitmap = AndroidUtils.addTextWatermark(waterMarkBitmap, sb.toString(), getResources().getColor(R.color.colorRedDark));
        // The result may be null. uploadPicture handles that case by removing the photo.
        File _file = AppHolder.saveBitmap(_bitmap);
        uploadPicture(type, _file, lm);
    }

    public final void uploadPicture(final int type, File file, final LocalMedia lm) {
        // A picture that could not be saved is taken out of its slot, as a failed upload is.
        if (file == null) {
            removeMediaFromSelector(this, type, lm);
            return;
        }
        UploadPictureInfo info = new UploadPictureInfo();
        info.file = file;
        // Every photo from these slots is uploaded under the "dispatchSource" module.
        info.pictureModule = "dispatchSource";
        PictureUploader helper = new PictureUploader(new UploadListener() {
            @Override
            public void onUploadSuccess(UploadPictureInfo info, PictureInfo pictureInfo) {
                // The callbacks use the captured slot type to route the result back to the
                // matching id list or picker.
                recordPictureId(OrderUploadPictureActivity.this, pictureInfo, type);
            }

            @Override
            public void onUploadFailed(UploadPictureInfo info) {
                removeMediaFromSelector(OrderUploadPictureActivity.this, type, lm);
            }
        });
        helper.upload(this, info);
    }

    /**
     * Types other than 11, 10 and 16 are ignored.
     */
    public static void removeMediaFromSelector(OrderUploadPictureActivity activity, int type, LocalMedia lm) {
        if (type == 11) {
            activity.picSelector11.removeMedia(lm);
        } else if (type == 10) {
            activity.picSelector10.removeMedia(lm);
        } else if (type == 16) {
            activity.picSelector16.removeMedia(lm);
        }
    }

    public static void recordPictureId(OrderUploadPictureActivity activity, PictureInfo pic, int type) {
        if (type == 11) {
            // Ids are appended in the order uploads complete, which may differ from selection
            // order.
            activity.pictureIds11.add(pic.id);
        } else if (type == 10) {
            activity.pictureIds10.add(pic.id);
        } else if (type == 16) {
            activity.pictureIds16.add(pic.id);
        }

        AndroidUtils.logLongInfo("", "pictureID---" + pic.id);
    }


    /**
     * These three getters are called from initViews when the pickers are attached, so the subclass
     * must be able to return its views at that point.
     */
    public abstract RecyclerView getRecyclerView11();

    public abstract RecyclerView getRecyclerView10();

    public abstract RecyclerView getRecyclerView16();

}
