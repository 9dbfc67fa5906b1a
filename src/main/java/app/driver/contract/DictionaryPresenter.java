package app.driver.contract;

import app.ui.base.BasePresenter;

import java.util.Map;

public abstract class DictionaryPresenter extends BasePresenter<DictionaryView> {
    /**
     * The reply is DictionaryView.showDictionaryItems, which takes the same typeNameIndex.
     */
    public abstract void loadDictionaryItems(int typeNameIndex, Map<String, String> headers, boolean showLoading);
}
