package com.fgs.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fgs.common.widget.TitleBar;
import com.lanbefen.welrarel.R;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.android.util.AndroidUtils;
import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.common.base.event.EventMessage;
import app.ui.dialog.ProgressDialog;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;

/**
 * MVP activity基类：标题栏、布局、ButterKnife、presenter与view、生命周期绑定、加载框
 */
public abstract class CommonActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity implements BaseView {

    public final String className = getClass().getSimpleName();
    public P presenter;
    public V view;
    public TitleBar titleBar;
    public Unbinder unbinder;
    public ProgressDialog loadingDialog;
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    public abstract int getLayoutId();

    public P createPresenter() {
        return null;
    }

    // 返回的Fragment放入内容区
    public BaseFragment createFragment() {
        return null;
    }

    public V createView() {
        return null;
    }

    public void initViews() {
    }

    public String getTitleText() {
        return "";
    }

    public void setTitleText(String title) {
        titleBar.titleTextView.setText(title);
    }

    public String getRightText() {
        return "";
    }

    public void onRightTextClick() {
    }

    public boolean isTitleBarVisible() {
        return true;
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(this);
        root.addView(titleBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleBar.setVisibility(isTitleBarVisible() ? View.VISIBLE : View.GONE);
        setTitleText(getTitleText());
        titleBar.leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.rightTextView.setText(getRightText());
        titleBar.rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightTextClick();
            }
        });
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.fgs_common_content);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (getLayoutId() != 0) {
            LayoutInflater.from(this).inflate(getLayoutId(), content, true);
        }
        setContentView(root);
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        view = createView();
        if (presenter != null) {
            presenter.view = view;
        }
        BaseFragment fragment = createFragment();
        if (fragment != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fgs_common_content, fragment).commit();
        }
        EventBus.getDefault().register(this);
        initViews();
    }

    @Subscribe
    public void onEvent(EventMessage event) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        EventBus.getDefault().unregister(this);
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.view = null;
        }
        super.onDestroy();
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public void showMessage(String message) {
        AndroidUtils.showToast(message);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void openActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    public void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
