/*
 * Callback that receives a search keyword string through onSearch.
 */
package app.ui.callback;

public interface SearchListener {
    void onSearch(String keyword);
}
