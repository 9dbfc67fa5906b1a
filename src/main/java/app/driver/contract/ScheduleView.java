package app.driver.contract;

import app.android.BaseView;

public interface ScheduleView extends BaseView {
    /**
     * month and page are plain ints with no range declared.
     */
    void showSchedule(int month, int page);
}
