package com.lanbefen.welrarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fgs.common.CommonResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.api.ApiService;
import app.callback.ApiCallback;
import app.net.RetrofitManager;
import app.prefs.UserInfoStore;
import app.ui.base.RequestHelper;
import base.callback.error.ApiError;

/** A request through the app's own network path (Retrofit, interceptors, observer, callback). */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Test
    public void theCallbackGetsTheAnswerAndAnExpiredSessionAsAnError() throws Exception {
        TestApp.login("13800000001");
        AtomicReference<Object> answer = new AtomicReference<>();
        AtomicReference<ApiError> error = new AtomicReference<>();
        ApiCallback<CommonResponse> callback = new ApiCallback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse response) {
                answer.set(response);
            }

            @Override
            public void onError(ApiError e) {
                error.set(e);
            }
        };
        ApiService service = RetrofitManager.getInstance().retrofit.create(ApiService.class);
        new RequestHelper<CommonResponse>().request(RuntimeEnvironment.getApplication(), false, service.getDriverInfo(), callback);
        assertTrue(TestApp.await(() -> answer.get() != null || error.get() != null));
        assertEquals(20000, ((CommonResponse) answer.get()).getCode());

        UserInfoStore.Holder.INSTANCE.setToken("expired");
        new RequestHelper<CommonResponse>().request(RuntimeEnvironment.getApplication(), false, service.getDriverInfo(), callback);
        assertTrue(TestApp.await(() -> error.get() != null));
        assertTrue(error.get().message.contains("401"));
        assertEquals("", UserInfoStore.Holder.INSTANCE.getToken());
    }
}
