/*
 * Binds the route editing screen's two address labels and attaches handlers to its start, end,
 * confirm and cancel controls. Start and end open CommonRouteSelectActivity with request codes 0
 * and 1, and the activity's onActivityResult uses these codes to decide which end of routeInfo to
 * fill. Confirm validates the labels and sends routeInfo through the presenter's model, while
 * cancel only finishes the activity. unbind() clears the labels and detaches all four listeners,
 * and throws if it has already run.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.commonRoute.CommonRouteInfo;

import app.ui.base.RequestHelper;
import app.net.RetrofitManager;
import app.api.ApiService;
import app.driver.contract.UploadView;
import app.driver.presenter.CommonRouteCallback;
import app.driver.presenter.CommonRoutePresenter;

import io.reactivex.ObservableTransformer;

public class CommonRouteAddActivity_ViewBinding implements Unbinder {
    public CommonRouteAddActivity target;

    /**
     * These views are held only so unbind() can remove their click listeners.
     */
    public View startLinearLayout;
    public View endLinearLayout;
    public View confirmButton;
    public View cancelButton;

    public CommonRouteAddActivity_ViewBinding(final CommonRouteAddActivity target, View source) {
        this.target = target;

        View view;
        target.mStartTextView = Utils.findRequiredViewAsType(source, R.id.activity_common_route_add_startTextView, "field 'mStartTextView'", TextView.class);
        target.mEndTextView = Utils.findRequiredViewAsType(source, R.id.activity_common_route_add_endTextView, "field 'mEndTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_common_route_add_startLinearLayout, "method 'selectStartRegion'");
        startLinearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Request code 0 marks a start pick in CommonRouteAddActivity.onActivityResult.
                target.startActivityForResult(new Intent(target, CommonRouteSelectActivity.class), 0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_common_route_add_endLinearLayout, "method 'selectEndRegion'");
        endLinearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Request code 1 marks an end pick.
                target.startActivityForResult(new Intent(target, CommonRouteSelectActivity.class), 1);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_common_route_add_confirmButton, "method 'addRoute'");
        confirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Validation reads the displayed labels, not routeInfo; because formatAddress
                // returns an empty string when the province is missing, an end without a province
                // is caught here.
                if (TextUtils.isEmpty(target.mStartTextView.getText())) {
                    target.showTip(R.string.tip_select_start_place);
                } else if (TextUtils.isEmpty(target.mEndTextView.getText())) {
                    target.showTip(R.string.tip_select_end_place);
                } else {
                    // The cast relies on CommonRouteAddActivity.createPresenter() returning a
                    // CommonRoutePresenter.
                    CommonRoutePresenter commonRoutePresenter = (CommonRoutePresenter) target.presenter;
                    CommonRouteInfo routeInfo = target.routeInfo;
                    // The request goes through the presenter's model, and the lifecycle binding
                    // comes from the presenter's view; the callback is built around the presenter,
                    // not the activity.
                    RequestHelper requestHelper = commonRoutePresenter.model;
                    ObservableTransformer transformer = commonRoutePresenter.view.bindToLifecycle();
                    CommonRouteCallback callback = new CommonRouteCallback(commonRoutePresenter);
                    // Adding and editing both call driverRoutesUpdateOrAdd with the same routeInfo
                    // object the activity has filled.
                    requestHelper.request(target, RetrofitManager.getInstance().retrofit.create(ApiService.class).driverRoutesUpdateOrAdd(routeInfo), callback, transformer, true, true);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_common_route_add_cancelButton, "method 'addRouteCancel'");
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        CommonRouteAddActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStartTextView = null;
        target.mEndTextView = null;

        startLinearLayout.setOnClickListener(null);
        startLinearLayout = null;
        endLinearLayout.setOnClickListener(null);
        endLinearLayout = null;
        confirmButton.setOnClickListener(null);
        confirmButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
