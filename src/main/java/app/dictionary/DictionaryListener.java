/*
 * Hooks that a DictionaryLoader user supplies: one fills the request parameters, the other shapes
 * the fallback entry.
 */
package app.dictionary;

import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;

import java.util.Map;

public interface DictionaryListener {

    DictionaryInfo filterDictionary(DictionaryInfo dictionary);

    Map<String, String> prepareParams(Map<String, String> params);

}
