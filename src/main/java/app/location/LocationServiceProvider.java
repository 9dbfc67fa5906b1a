package app.location;

/**
 * Holds one shared LocationService2. service stays null until assigned.
 */
public class LocationServiceProvider {

    public LocationService2 service;

    private LocationServiceProvider() {
    }

    /**
     * The instance is created on first access to InstanceHolder.
     */
    public static class InstanceHolder {
        public static LocationServiceProvider instance = new LocationServiceProvider();
    }

}
