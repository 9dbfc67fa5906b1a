/*
 * Handles the reply to the dictionary list request that DictionaryLoader starts. A response with
 * code 20000 and a non-empty list replaces the loader's dictionaries field; any other code and any
 * request error are only logged.
 */
package app.dictionary;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;

import java.util.List;

public class DictionaryCallback implements ApiCallback {
    public final DictionaryLoader owner;

    public DictionaryCallback(DictionaryLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object res) {
        CommonResponse response = (CommonResponse) res;
        if (response.getCode() == 20000) {
            List<DictionaryInfo> list = (List<DictionaryInfo>) response.getData();
            // A null or empty list leaves the loader's field as it was, so lookups keep taking
            // their fallback path.
            if (list != null && list.size() > 0) {
                this.owner.dictionaries = list;
            }
        } else {
            AndroidUtils.logLongInfo("", response.getMsg());
        }
    }

    @Override
    public void onError(ApiError err) {
        AndroidUtils.logLongInfo("", err.message);
    }
}
