/*
 * Adds two calls that send a BusinessMerchantInfo body: register for submit and updateMerchant for
 * update. It also inherits the parameterless getMerchant fetch from PagedRequest.
 */
package app.network.request;

import android.content.Context;

import app.api.ApiService;
import app.callback.ApiCallback;
import io.reactivex.ObservableTransformer;
import app.net.RetrofitManager;

import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;

public class MerchantRequest<T> extends PagedRequest<T> {
    /**
     * Both methods type the transformer with the same T given to PagedRequest, and they fix the
     * last request argument to true.
     */
    public void submit(Context context, BusinessMerchantInfo info, boolean showDialog
            , ObservableTransformer<T, T> provider, ApiCallback callback
    ) {
        request(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).register(info),callback,provider,showDialog,true);
    }

    public void update(Context context, BusinessMerchantInfo info, boolean showDialog
            , ObservableTransformer<T, T> provider, ApiCallback callback
    ) {
        // Sends the info through updateMerchant.
        request(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).updateMerchant(info),callback,provider,showDialog,true);
    }
}
