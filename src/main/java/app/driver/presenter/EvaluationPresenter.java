/*
 * Keeps a context and a DefaultRequest model for evaluation requests; its view, used by the
 * evaluation and upload callbacks, is inherited from GoodsPresenter.
 */
package app.driver.presenter;

import android.content.Context;

import app.driver.contract.GoodsPresenter;
import app.network.request.DefaultRequest;

public class EvaluationPresenter extends GoodsPresenter {
    public DefaultRequest model;
    public Context context;

    public EvaluationPresenter(Context context) {
        this.context = context;
        model = new DefaultRequest();
    }
}
