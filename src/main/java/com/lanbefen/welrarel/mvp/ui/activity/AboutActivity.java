/*
 * Shows the app's label and version name on a fixed-layout screen titled "关于". Both values are
 * looked up through the package manager, using the application context's own package name. A
 * failed lookup leaves the value null and does not stop the screen. The screen builds no view,
 * presenter or fragment of its own. Its update item and download link are wired by
 * AboutActivity_ViewBinding, which also fills updateHelper on first use.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.android.update.UpdateHelper;
import com.fgs.common.application.CommonApplication;
import app.common.util.GsonUtil;

public class AboutActivity extends BaseActivity{
    @BindView(R.id.activity_about_appNameTextView)
    public TextView mAppNameTextView;
    @BindView(R.id.activity_about_appVersionTextView)
    public TextView mAppVersionTextView;
    /**
     * 展示页面
     */
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_about;
    }


    @Override
    public void initViews() {
        TextView titleView = titleBar.titleTextView;
        if (titleView != null) {
            titleView.setText("关于");
        }

        // 应用名称
        String packageName = CommonApplication.getContext().getPackageName();
        // Stays null when the package name is blank or the lookup throws; setText(null) then shows
        // an empty label.
        String appName = null;
        if (!GsonUtil.isBlank(packageName)) {
            try {
                PackageManager packageManager = CommonApplication.getContext().getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        mAppNameTextView.setText(appName);

        // 版本号
        StringBuilder versionBuilder = new StringBuilder("Version ");
        // Looked up again separately, so the version lookup does not depend on the label lookup
        // succeeding.
        String versionPackageName = CommonApplication.getContext().getPackageName();
        String versionName = null;
        if (!GsonUtil.isBlank(versionPackageName)) {
            try {
                PackageInfo packageInfo = CommonApplication.getContext().getPackageManager().getPackageInfo(versionPackageName, 0);
                if (packageInfo != null) {
                    versionName = packageInfo.versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // A null versionName is appended as the text "null", giving "Version null"; a name such as
        // 1.2 gives "Version 1.2".
        versionBuilder.append(versionName);
        mAppVersionTextView.setText(versionBuilder.toString());

    }
    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }
    /**
     * Created lazily by the binding's update click and reused for later clicks; null until then.
     */
    public UpdateHelper updateHelper;

}
