package app.driver.contract;

import app.ui.base.BasePresenter;

import java.util.Map;

public abstract class DictionaryPresenter extends BasePresenter<DictionaryView> {
    /**
     * The reply is DictionaryView.showDictionaryItems, which takes the same typeNamrIndex.
     */
    public abstract void loadDictionaryItems(int typeNamrIndex, Map<String, String> headers, boolean showLoading);
}
