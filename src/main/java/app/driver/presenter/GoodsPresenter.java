/*
 * Keeps the context and a ProfileRequest, both set at construction; the follow action, order
 * action and vehicle list callbacks reach its view through it.
 */
package app.driver.presenter;

import android.content.Context;

import app.driver.contract.DriverAuthBasePresenter;
import app.network.request.ProfileRequest;

public class GoodsPresenter extends DriverAuthBasePresenter {

    public ProfileRequest model;
    public Context context;

    public GoodsPresenter(Context context) {
        this.context = context;
        model = new ProfileRequest();
    }

}
