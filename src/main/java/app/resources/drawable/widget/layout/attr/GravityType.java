package app.resources.drawable.widget.layout.attr;

/**
 * Horizontal placement read from a theme attribute (0 start, 1 center, 2 end).
 */
public enum GravityType {
    START, CENTER, END
}
