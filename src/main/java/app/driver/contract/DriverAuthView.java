package app.driver.contract;

import app.android.BaseView;

public interface DriverAuthView extends BaseView {

    /**
     * Pair each showSubmitting with a later showSubmitDone.
     */
    void showSubmitting();

    void showSubmitDone();

}
