/*
 * Wraps one Baidu LocationClient built on the application context. It is configured once at
 * construction and wired to a new LocationListener, whose callback field callers set in order to
 * receive fixes. start either begins updates or restarts a client that is already running, and
 * stop halts only a started client. Construction, start and stop all hold the same lock. If
 * construction throws, the exception is logged and client stays null, so start and stop then do
 * nothing.
 */
package app.location;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fgs.common.application.CommonApplication;

import static app.android.util.AndroidUtils.logLongInfo;

/**
 * 百度定位客户端的封装，可开始、重新开始和停止定位。
 */

public class BaiduLocationHelper {
    public LocationClientOption locationOption;
    /**
     * createOption reads this during construction, so by default requests go out every 30,000 ms.
     * Changing it afterwards does not alter the option already given to the client.
     */
    public int scanSpan = 30_000; //default 30 seconds.
    public Object lock = new Object(); // synchronize.
    public LocationClient client;
    public LocationListener listener;

    public BaiduLocationHelper() {
        synchronized (lock) {
            try {
                if (client == null) {
                    Context applicationContext = CommonApplication.getContext();
                    client = new LocationClient(applicationContext);
                    client.setLocOption(createOption());
                    listener = new LocationListener();
                    client.registerLocationListener(listener);
                }
            } catch (Exception e) {
                logLongInfo("ming", e.toString());
            }
        }
    }

    /**
     * Each call replaces locationOption with a new object, but the client only receives the one
     * built in the constructor.
     */
    public final LocationClientOption createOption() {
        locationOption = new LocationClientOption();
        locationOption.setOpenGps(true); //可选，设置是否使用gps
        locationOption.setScanSpan(1000); //可选，设置发起定位请求的间隔，单位ms
        locationOption.setCoorType("bd09ll"); 	//可选，设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
        locationOption.setIsNeedAddress(true); //可选，设置是否需要地址信息
        locationOption.setNeedNewVersionRgc(true); 	//可选，设置是否需要最新版本的地址信息
        locationOption.setIsNeedLocationDescribe(true); 	//可选，设置是否需要地址描述
        locationOption.disableLocCache = false; 	//可选，false表示打开缓存，即允许使用缓存定位
        // This replaces the 1000 ms set above, so the client uses scanSpan.
        locationOption.setScanSpan(scanSpan); 	//设置发起定位请求的间隔，单位ms
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式为高精度
        return locationOption;
    }

    public void start() {
        synchronized (lock) {
            if (client != null) {
                // Calling start on a client that is already running triggers restart instead of a
                // second start.
                if (!client.isStarted()) {
                    client.start();
                    logLongInfo("", "开始定位");
                } else {
                    client.restart();
                    logLongInfo("", "重新定位");
                }
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (client != null) {
                // Stopping a client that is not running is skipped, so repeated stop calls only
                // log once.
                if (client.isStarted()) {
                    client.stop();
                    logLongInfo("", "停止定位");
                }
            }
        }
    }
}
