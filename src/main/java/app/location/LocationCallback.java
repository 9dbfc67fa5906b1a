/*
 * Receives either a location fix or a failure message from LocationListener.
 */
package app.location;

import com.baidu.location.BDLocation;

public interface LocationCallback {
    void onLocation(BDLocation location);

    void onError(String message);
}
