package core.driver.app.router;

import android.content.Context;
import android.content.Intent;

import com.lanbefen.welrarel.mvp.model.enty.goods.GoodsInfo;
import com.lanbefen.welrarel.mvp.ui.activity.GoodsDetailActivity;

/**
 * 货源页面跳转
 */
public class GoodsRouter {

    public final Navigator navigator = new Navigator();

    public static class Holder {
        public static final GoodsRouter instance = new GoodsRouter();
    }

    public static class Navigator {
        // 货源详情按单号加载
        public void openGoodsDetail(Context context, GoodsInfo goodsInfo) {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("billno", goodsInfo.billno);
            context.startActivity(intent);
        }
    }
}
