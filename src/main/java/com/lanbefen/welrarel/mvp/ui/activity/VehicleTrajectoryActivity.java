/*
 * Shows a vehicle's recorded route on a Baidu map between two chosen times. initViews fills both
 * date pickers with the current time and creates the loader. queryTrajectory reads the two dates
 * and starts a LocationQueryTask, whose success callback passes the points to drawTrajectory.
 * drawTrajectory clears the map and builds one LatLng per record, using stored Baidu coordinates
 * or converting raw ones depending on bdCoordinate. It then draws the line, the markers and the
 * time labels, and centers the map on the last point.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.fgs.common.widget.itemView.DateItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.LocationUploadInfo;
import com.lanbefen.welrarel.mvp.model.enty.PointDateInfo;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.android.util.AndroidUtils;
import app.util.StringUtils;
import app.geo.GeoConstants;
import app.database.LocationDatabaseLoader;
import app.database.LocationQueryTask;
import app.database.TrajectoryListener;
import app.common.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class VehicleTrajectoryActivity extends BaseActivity {

    /**
     * Static, so it reads baiduMap and bdCoordinate from the given activity, which means initViews
     * must have run first. A null or empty list only shows a toast and leaves the current overlays
     * in place.
     */
    public static void drawTrajectory(VehicleTrajectoryActivity activity, List<LocationUploadInfo> locationInfo) {
        if (locationInfo != null && locationInfo.size() > 0) {
            // Drops the previous query's overlays, so a re-query or a coordinate switch does not
            // draw a second route on top of the first.
            activity.baiduMap.clear();

            // 构造点经纬度
            List<LatLng> lstPoints = new ArrayList<>();
            // Holds only the sampled points that get a marker and time label, while lstPoints
            // keeps every point for the line.
            List<PointDateInfo> pointDateInfo = new ArrayList<>();
            final int size = locationInfo.size();
            // Up to 100 records, every one is labeled; above that about 50 are. For 250 records
            // the rate is 250 / 50 = 5, so indices 0, 5, ..., 245 give 50 labels. For 101 records
            // the rate is 2, giving 51.
            final int pointDateRate = size > 100 ? size / 50 : 1;

            LocationUploadInfo locationUploadInfo;
            double lat, lon, newLat, newLon;
            LatLng latLng = null;
            for (int i = 0; i < size; i++) {
                locationUploadInfo = locationInfo.get(i);
                // When the switch is on, the stored lat_bd/lon_bd values go straight onto the map
                // with no conversion.
                if (activity.bdCoordinate) {
                    lat = GsonUtil.parseDouble(locationUploadInfo.lat_bd);
                    lon = GsonUtil.parseDouble(locationUploadInfo.lon_bd);
                    latLng = new LatLng(lat, lon);
                    lstPoints.add(latLng);
                } else {
                    // The scaled values are used as degrees below: they are offset from 105 and 35
                    // and turned into radians.
                    lat = GsonUtil.parseDouble(locationUploadInfo.lat) / 600000;
                    lon = GsonUtil.parseDouble(locationUploadInfo.lon) / 600000;
                    // 转为 GCJ-02 坐标
                    double pi = GeoConstants.pi;
                    // The offsets are built from the distance to longitude 105, latitude 35.
                    // Partial sums pass through the StringUtils helpers into latSum and lonSum.
                    double x = lon - 105.0;
                    double y = lat - 35.0;
                    double doubleX = x * 2.0;
                    double latSum = StringUtils.multiplyAdd(y, 0.2, y, y * 3.0 + (doubleX + -100.0));
                    double tenthX = x * 0.1;
                    double tenthXY = tenthX * y;
                    latSum = StringUtils.sqrtAbsTerm(x, 0.2, tenthXY + latSum);
                    double sixX = x * 6.0;
                    double sinTerm = StringUtils.sinTerm(pi, sixX, 20.0);
                    latSum = StringUtils.sinTermSum(pi, doubleX, 20.0, sinTerm, 2.0, 3.0, latSum);
                    sinTerm = StringUtils.sinTerm(pi, y, 20.0);
                    latSum = StringUtils.sinTermSum(y / 3.0, pi, 40.0, sinTerm, 2.0, 3.0, latSum);
                    sinTerm = StringUtils.sinTerm(y / 12.0, pi, 160.0);
                    newLat = (Math.sin(pi * y / 30.0) * 320.0 + sinTerm) * 2.0 / 3.0 + latSum;
                    double lonSum = StringUtils.sqrtAbsTerm(x, 0.1, tenthX * x + (y * 2.0 + (x + 300.0)) + tenthXY);
                    sinTerm = StringUtils.sinTerm(sixX, pi, 20.0);
                    lonSum = StringUtils.sinTermSum(doubleX, pi, 20.0, sinTerm, 2.0, 3.0, lonSum);
                    sinTerm = StringUtils.sinTerm(pi, x, 20.0);
                    lonSum = StringUtils.sinTermSum(x / 3.0, pi, 40.0, sinTerm, 2.0, 3.0, lonSum);
                    sinTerm = StringUtils.sinTerm(x / 12.0, pi, 150.0);
                    newLon = StringUtils.sinTermSum(x / 30.0, pi, 300.0, sinTerm, 2.0, 3.0, lonSum);
                    double radLat = lat / 180.0 * pi;
                    double magic = Math.sin(radLat);
                    magic = 1.0 - GeoConstants.eccentricitySquared * magic * magic;
                    double sqrtMagic = Math.sqrt(magic);
                    double earthRadius = GeoConstants.earthRadius;
                    // Divides the latitude offset by the meridian radius of curvature, (1 - e²)·a
                    // / (1 - e²·sin²φ)^1.5, times pi/180, which turns it into degrees.
                    newLat = newLat * 180.0 / ((1.0 - GeoConstants.eccentricitySquared) * earthRadius / (magic * sqrtMagic) * pi);
                    // The longitude offset uses the parallel's radius, cos φ · a / sqrt(1 -
                    // e²·sin²φ). The same offset therefore gives a larger degree shift farther
                    // from the equator.
                    newLon = newLon * 180.0 / (Math.cos(radLat) * (earthRadius / sqrtMagic) * pi);
                    lat = lat + newLat;
                    lon = lon + newLon;
                    // GCJ-02 转百度 BD-09 坐标
                    double z = Math.sqrt(lat * lat + lon * lon);
                    z = Math.sin(GeoConstants.angleFactor * lat) * 2e-05 + z;
                    double theta = Math.atan2(lat, lon);
                    theta = Math.cos(lon * GeoConstants.angleFactor) * 3e-06 + theta;
                    newLon = Math.cos(theta) * z + 0.0065;
                    newLat = Math.sin(theta) * z + 0.006;
                    latLng = new LatLng(newLat, newLon);
                    lstPoints.add(latLng);
                }
                AndroidUtils.logLongInfo("", locationUploadInfo.locationDate);
                // Index 0 always passes, so the first point is always sampled.
                if (i % pointDateRate == 0) {
                    PointDateInfo pointDateIt = new PointDateInfo();
                    pointDateIt.latLng = latLng;
                    pointDateIt.gtm = locationUploadInfo.locationDate;
                    pointDateInfo.add(pointDateIt);
                }
            }

            // 绘制轨迹
            if (locationInfo.size() > 1) {
                OverlayOptions ooPolyline = new PolylineOptions()
                        .width(10)
                        .color(activity.getResources().getColor(R.color.colorGreen))
                        .points(lstPoints);
                activity.baiduMap.addOverlay(ooPolyline);
            }

            // 绘制起始点
            OverlayOptions ooStartPoint = new MarkerOptions()
                    .position(lstPoints.get(0))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_start));
            activity.baiduMap.addOverlay(ooStartPoint);

            // 添加起始点说明
            OverlayOptions startDateOverlay = activity.createTextOverlay(locationInfo.get(0).locationDate, lstPoints.get(0));
            activity.baiduMap.addOverlay(startDateOverlay);

            // 绘制终点
            OverlayOptions ooEndPoint = new MarkerOptions()
                    .position(lstPoints.get(lstPoints.size() - 1))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_vehicle_track_position));
            activity.baiduMap.addOverlay(ooEndPoint);

            // 添加终点说明
            OverlayOptions endDateOverlay = activity.createTextOverlay(locationInfo.get(lstPoints.size() - 1).locationDate, lstPoints.get(lstPoints.size() - 1));
            activity.baiduMap.addOverlay(endDateOverlay);

            if (pointDateInfo.size() > 0) {
                for (int i = 0, m = pointDateInfo.size(); i < m; i++) {
                    OverlayOptions pointMarker = new MarkerOptions()
                            .position(pointDateInfo.get(i).latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_red_circle));
                    //在地图上添加Marker，并显示
                    activity.baiduMap.addOverlay(pointMarker);

                    OverlayOptions pointTimeText = activity.createTextOverlay(pointDateInfo.get(i).gtm, pointDateInfo.get(i).latLng);
                    //在地图上添加该点的时间说明
                    activity.baiduMap.addOverlay(pointTimeText);
                }
            }

            // 缩放地图
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                    .newLatLngZoom(lstPoints.get(lstPoints.size() - 1), 15);
            activity.baiduMap.setMapStatus(mapStatusUpdate);
        } else {
            AndroidUtils.showToast("暂无轨迹信息");
        }
    }

    @BindView(R.id.layout_map_view_bd_mapView)
    public MapView mMapView;
    @BindView(R.id.activity_vehicle_trajectory_startDateItemView)
    public DateItemView mStartDateItemView;
    @BindView(R.id.activity_vehicle_trajectory_endDateItemView)
    public DateItemView mEndDateItemView;
    /**
     * Created in initViews. Each queryTrajectory call stores its new task here, replacing the
     * previous one.
     */
    public LocationDatabaseLoader trajectoryPresenter;

    public BaiduMap baiduMap;
    /**
     * Starts false. The switch button flips it and re-queries.
     */
    public boolean bdCoordinate;

    @Override
    public String getTitleText() {
        return "车辆轨迹";
    }

    @Override
    public void initViews() {
        baiduMap = mMapView.getMap();
        trajectoryPresenter = new LocationDatabaseLoader();
        // Both bounds carry the same string until the user edits one of them.
        String date = AndroidUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        mStartDateItemView.setContent(date);
        mEndDateItemView.setContent(date);
    }

    /**
     * Each call builds a fresh listener and task. Only a successful result reaches the map; start,
     * failure and dialog cancel are ignored.
     */
    public final void queryTrajectory() {
        TrajectoryListener onTrajectoryListener = new TrajectoryListener() {
            @Override
            public void onStartQuery() {

            }

            @Override
            public void onQuerySuccess(List<LocationUploadInfo> locationItems) {
                drawTrajectory(VehicleTrajectoryActivity.this, locationItems);
            }

            @Override
            public void onQueryFail(String error) {

            }

            @Override
            public void onDialogCancel() {

            }
        };

        String start = mStartDateItemView.getContent();
        String end = mEndDateItemView.getContent();
        trajectoryPresenter.task = new LocationQueryTask(trajectoryPresenter, start, end, onTrajectoryListener).execute();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_trajectory;
    }

    /**
     * 在地图上展示time当前点的文字overlay
     */
    public final TextOptions createTextOverlay(String text, LatLng latLng) {
        return new TextOptions()
                .fontColor(getResources().getColor(R.color.colorBlue))
                .fontSize(20)
                .text(text)
                .position(latLng);
    }

    /**
     * Baidu's MapView needs the activity's lifecycle forwarded to it; here it is paused before the
     * activity.
     */
    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The field is nulled after destruction, so nothing may use mMapView after this.
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }
}
