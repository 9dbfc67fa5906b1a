package app.driver.contract;

import app.ui.base.DataListView;

public interface ScheduleView extends DataListView {
    /**
     * position and count are plain ints with no range declared.
     */
    void showTabCount(int position, int count);
}
