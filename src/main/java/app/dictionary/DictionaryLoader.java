/*
 * Requests a dictionary list once, in the constructor, with parameters the listener writes into an
 * empty map. Name lookups then run against the list that DictionaryCallback stores into the public
 * dictionaries field. Until that list arrives, or when the name is blank, a lookup returns the
 * listener's filterDictionary result for a fresh DictionaryInfo.
 */
package app.dictionary;

import android.content.Context;
import android.text.TextUtils;

import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;

import app.ui.base.RequestHelper;
import app.net.RetrofitManager;
import app.api.ApiService;

import java.util.HashMap;
import java.util.List;

public class DictionaryLoader {
    public DictionaryListener listener;
    public List<DictionaryInfo> dictionaries;
    public RequestHelper requester = new RequestHelper<>();

    public DictionaryLoader(Context context, DictionaryListener listener) {
        this.listener = listener;

        // Without a listener no request is sent, and findByName always returns a new empty
        // DictionaryInfo.
        if (listener == null) return;

        HashMap<String, String> params = new HashMap<>();
        this.requester.request(context, false, RetrofitManager.getInstance()
                .retrofit.create(ApiService.class)
                .listDictionaryByPid(listener.prepareParams(params)), new DictionaryCallback(this));
    }

    public DictionaryInfo findByName(String name) {
        if (listener == null) {
            return new DictionaryInfo();
        }
        return TextUtils.isEmpty(name)
                || dictionaries == null
                || dictionaries.size() <= 0
                ? listener.filterDictionary(new DictionaryInfo())
                : findSafely(name);
    }

    /**
     * The match is exact and case-sensitive, and the first matching entry wins. When nothing
     * matches, the result is a new DictionaryInfo that never passes through filterDictionary.
     */
    private DictionaryInfo findSafely(String name) {
        DictionaryInfo result = new DictionaryInfo();
        for (DictionaryInfo info : dictionaries) {
            if (info.name.equals(name)) {
                result = info;
                break;
            }
        }
        return result;
    }

}
