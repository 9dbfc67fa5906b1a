/*
 * Callbacks through which a paged list screen receives data, paging and empty states.
 */
package app.ui.base;

import java.util.List;

public interface DataListView extends BaseView {
	void showList(List data);
	void setPageInfo(int currentPage, int totalPages);
	void showEmpty();
	void stopRefresh();
}
