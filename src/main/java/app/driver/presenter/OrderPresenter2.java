package app.driver.presenter;

import android.content.Context;

import app.driver.contract.SchedulePresenter;
import app.network.request.BatchRequest;

/**
 * Holds the Android context and a BatchRequest used as its request model.
 */
public class OrderPresenter2 extends SchedulePresenter {
    public BatchRequest model;
    public Context context;

    public OrderPresenter2(Context context) {
        this.context = context;
        model = new BatchRequest();
    }
}
