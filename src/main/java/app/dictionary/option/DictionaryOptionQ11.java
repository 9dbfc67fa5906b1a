/*
 * Supplies one fixed dictionary option: a "pid" request parameter and the name and num written
 * onto each entry it filters.
 */
package app.dictionary.option;

import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;

import app.dictionary.DictionaryListener;

import java.util.Map;

public class DictionaryOptionQ11 implements DictionaryListener {
    @Override
    public Map<String, String> prepareParams(Map<String, String> params) {
        // Writes into the caller's map, replacing any existing "pid", and returns that same map.
        params.put("pid", "81");
        return params;
    }

    @Override
    public DictionaryInfo filterDictionary(DictionaryInfo dictionaryInfo) {
        // Changes the passed entry in place and returns the same object.
        dictionaryInfo.name = "重型半挂牵引车";
        dictionaryInfo.num = "Q11";
        return dictionaryInfo;
    }
}
