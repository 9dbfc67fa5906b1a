/*
 * Keeps the context and a BatchRequest, both set at construction; OrderListCallback reaches its
 * view through it.
 */
package app.driver.presenter;

import android.content.Context;

import app.driver.contract.SchedulePresenter;
import app.network.request.BatchRequest;

public class OrderListPresenter extends SchedulePresenter {
    public BatchRequest model;
    public Context context;

    public OrderListPresenter(Context context) {
        this.context = context;
        model = new BatchRequest();
    }
}
