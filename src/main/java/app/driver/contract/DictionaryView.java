package app.driver.contract;

import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;

import app.ui.base.BaseView;

import java.util.List;

public interface DictionaryView extends BaseView {
    /**
     * Takes the same typeNameIndex parameter as loadDictionaryItems.
     */
    void showDictionaryItems(int typeNameIndex, List<DictionaryInfo> message);
}
