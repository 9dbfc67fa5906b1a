package app.daemon.core;

/**
 * Icon and texts of the notification that keeps the daemon's location service in the foreground.
 */
public class DaemonNotification {
    public static int icon;
    public static String title = "";
    public static String content = "";
}
