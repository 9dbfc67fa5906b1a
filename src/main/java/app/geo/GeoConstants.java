/*
 * Shared public static geodetic constants: pi, an angle factor, ellipsoid radius and eccentricity
 * squared, all mutable.
 */
package app.geo;

public class GeoConstants {
    public static double pi = 3.14159265358979324;
    public static double angleFactor = 52.35987755982988;
    public static double earthRadius = 6378245.0;
    public static double eccentricitySquared = 0.00669342162296594323;
}
