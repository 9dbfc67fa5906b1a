/*
 * Converts a latitude/longitude pair by estimating an offset and subtracting it. Inside a fixed
 * lat/lon box, it evaluates a polynomial-plus-sine offset model around the point and turns that
 * shift into degrees using the ellipsoid constants below. It then mirrors the shifted point back
 * around the input. Outside the box no shift is applied, so the input comes back unchanged. The
 * class keeps no state beyond its public static constants.
 */
package app.geo;

import com.lanbefen.welrarel.mvp.model.enty.GpsBean;

public class CoordinateConverter {
    /**
     * These are public and non-final, so any change here alters every later conversion.
     */
    public static double pi = 3.141592653589793;
    public static double earthRadius = 6378245.0;
    public static double eccentricitySquared = 0.006693421622965943;

    public static GpsBean gcjToWgs(double lat, double lon) {
        GpsBean inCoord;
        boolean outOfChina = (lon < 72.004 ||
                lon > 137.8347 ||
                lat < 0.8293 ||
                lat > 55.8271);
        if (outOfChina) {
            inCoord = new GpsBean(lat, lon);
        } else {
            // Offsets are taken relative to lon 105, lat 35. At exactly that point dLat = dLon = 0
            // and every sine term is 0, so latOffset = −100 and lonOffset = 300.
            double dLon = lon - 105.0;
            double dLat = lat - 35.0;
            double dLon2 = dLon * 2.0;
            /*计算纬线的偏差*/
            double lat1 = dLat * 0.2 * dLat + (dLat * 3.0 + (dLon2 + -100.0));
            double dLon01 = dLon * 0.1;
            double crossTerm = dLon01 * dLat;
            double lat2 = Math.sqrt(Math.abs(dLon)) * 0.2 + (crossTerm + lat1);
            double dLon6 = dLon * 6.0;
            double lat3 = Math.sin(pi * dLon6) * 20.0;
            double lat4 = (Math.sin(pi * dLon2) * 20.0 + lat3) * 2.0 / 3.0 + lat2;
            double lat5 = Math.sin(pi * dLat) * 20.0;
            double lat6 = (Math.sin(dLat / 3.0 * pi) * 40.0 + lat5) * 2.0 / 3.0 + lat4;
            double lat7 = Math.sin(dLat / 12.0 * pi) * 160.0;
            double latOffset = (Math.sin(pi * dLat / 30.0) * 320.0 + lat7) * 2.0 / 3.0 + lat6;
            /*计算经度的偏差*/
            double lon1 = Math.sqrt(Math.abs(dLon)) * 0.1 + (dLon01 * dLon + (dLat * 2.0 + (dLon + 300.0)) + crossTerm);
            double lon2 = Math.sin(dLon6 * pi) * 20.0;
            double lon3 = (Math.sin(dLon2 * pi) * 20.0 + lon2) * 2.0 / 3.0 + lon1;
            double lon4 = Math.sin(pi * dLon) * 20.0;
            double lon5 = (Math.sin(dLon / 3.0 * pi) * 40.0 + lon4) * 2.0 / 3.0 + lon3;
            double lon6 = Math.sin(dLon / 12.0 * pi) * 150.0;
            double lonOffset = (Math.sin(dLon / 30.0 * pi) * 300.0 + lon6) * 2.0 / 3.0 + lon5;

            double radLat = lat / 180.0 * pi;
            double magic = Math.sin(radLat);
            // magic becomes 1 − e²·sin²(lat), and sqrtMagic is its root; both feed the curvature
            // radii below.
            magic = 1.0 - eccentricitySquared * magic * magic;
            double sqrtMagic = Math.sqrt(magic);
            double earthMajRad = earthRadius;
            // convert the metre offsets into degrees
            double dLatDeg = latOffset * 180.0 / ((1.0 - eccentricitySquared) * earthMajRad / (magic * sqrtMagic) * pi);
            double dLonDeg = lonOffset * 180.0 / (Math.cos(radLat) * (earthMajRad / sqrtMagic) * pi);
            inCoord = new GpsBean(lat + dLatDeg, dLonDeg + lon);
        }
        // mirror the offset position around the input to approximate the original coordinate
        double wgsLon = lon * 2.0 - inCoord.getWgLon();
        // The result is 2·input − shifted. If the shift adds 0.002° to latitude, the returned
        // latitude is input − 0.002°. Outside the box, inCoord was built from the input as-is, so
        // this gives the input back.
        double wgsLat = lat * 2.0 - inCoord.getWgLat();
        return new GpsBean(wgsLat, wgsLon);
    }
}
