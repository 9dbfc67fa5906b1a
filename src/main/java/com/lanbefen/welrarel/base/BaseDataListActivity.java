package com.lanbefen.welrarel.base;

import com.fgs.common.CommonDataListActivity;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

/**
 * @Description MVP activity基类，对于需要加载下拉刷新和列表，请继承此类
 */

public abstract class BaseDataListActivity<V extends BaseView, P extends BasePresenter<V>> extends CommonDataListActivity<V, P> {

}
