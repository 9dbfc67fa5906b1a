package app.driver.contract;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.goods.GoodsInfo;

import app.ui.base.BaseView;

import java.util.Map;

public interface OrderView extends BaseView {
    void showOrderMap(Map<String, String> orderMap);

    void stopRefresh();

    void showOrderEmpty();

    /**
     * Both response callbacks receive the raw CommonResponse. The parameter of showGrabSuccess is
     * named response.
     */
    void showResponse(CommonResponse e);

    void showGrabSuccess(CommonResponse response);

    void showGoods(GoodsInfo response);

    void showGoodsEmpty();

}
