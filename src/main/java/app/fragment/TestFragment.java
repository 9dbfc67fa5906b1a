/*
 * Bare MVP fragment that supplies only the fragment_test layout. It returns no view implementation
 * and no presenter, and its initView does nothing.
 */
package app.fragment;

import com.lanbefen.welrarel.R;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.mvp.base.BaseMvpFragment;

/**
 * <b> 功能描述:  仅做测试使用. </b> <br/>
 */
public class TestFragment extends BaseMvpFragment {
    @Override
    public BaseView createViewImpl() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    public void initView() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
