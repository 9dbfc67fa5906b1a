/*
 * Single-method interface: refresh takes no argument and returns nothing.
 */
package app.ui.callback;

public interface Refreshable {
    void refresh();
}
