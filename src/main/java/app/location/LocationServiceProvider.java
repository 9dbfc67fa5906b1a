package app.location;

/**
 * Holds one shared BaiduLocationHelper. service stays null until assigned.
 */
public class LocationServiceProvider {

    public BaiduLocationHelper service;

    private LocationServiceProvider() {
    }

    /**
     * The instance is created on first access to InstanceHolder.
     */
    public static class InstanceHolder {
        public static LocationServiceProvider instance = new LocationServiceProvider();
    }

}
