/*
 * Keeps the context and a BatchRequest, both set at construction; the follow list and delete
 * callbacks reach its view through it.
 */
package app.driver.presenter;

import android.content.Context;

import app.driver.contract.FollowListPresenter;
import app.network.request.BatchRequest;

public class FollowPresenter extends FollowListPresenter {
    public BatchRequest model;
    public Context context;

    public FollowPresenter(Context context) {
        this.context = context;
        model = new BatchRequest();
    }
}
