/*
 * Abstract presenter for UploadView. Both methods take a Context, a request parameter map and a
 * showLoading flag: one updates route status and the other loads routes.
 */
package app.driver.contract;

import android.content.Context;

import app.ui.base.BasePresenter;

import java.util.Map;

public abstract class UploadPresenter extends BasePresenter<UploadView> {
    public abstract void updateRouteStatus(Context context, Map<String, String> paramMap, boolean showLoading);

    public abstract void loadRoutes(Context context, Map<String, String> paramMap, boolean showLoading);

}
