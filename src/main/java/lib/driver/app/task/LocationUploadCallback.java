package lib.driver.app.task;

import com.lanbefen.welrarel.mvp.model.enty.LocationUploadInfo;
import com.lanbefen.welrarel.mvp.model.enty.vehilceLocation.VehicleLocationInfo;
import com.lanbefen.welrarel.service.LocationService;

import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import app.database.LocationDatabaseLoader;
import base.callback.error.ApiError;

/**
 * 位置上传成功后保存到本地轨迹数据库。
 */
public class LocationUploadCallback implements ApiCallback {
    public final LocationService service;
    public final VehicleLocationInfo info;

    public LocationUploadCallback(LocationService service, VehicleLocationInfo info) {
        this.service = service;
        this.info = info;
    }

    @Override
    public void onSuccess(Object result) {
        if (service.locationTask == null) {
            service.locationTask = new LocationDatabaseLoader();
        }
        LocationUploadInfo location = new LocationUploadInfo();
        location.description = info.description;
        location.dispatchno = info.dispatchno;
        location.vclN = info.vclN;
        location.lat = info.lat;
        location.lon = info.lon;
        location.locationDate = AndroidUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        service.locationTask.insert(location);
        service.saveLocationTime();
    }

    @Override
    public void onError(ApiError error) {
    }
}
