package app.driver.contract;

import app.ui.base.DataListView;

public interface ScheduleView extends DataListView {
    /**
     * month and page are plain ints with no range declared.
     */
    void showSchedule(int month, int page);
}
