/*
 * View contract for goods screens. Implementers must write four methods: dictionary, error, empty
 * and selected-media display. The list, paging, refresh, count, commit and update callbacks have
 * empty default bodies, so an implementer overrides only those it uses, and a call to any other
 * does nothing.
 */
package app.driver.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;

import app.ui.base.BaseView;

import java.util.List;

public interface GoodsView extends BaseView {

    /**
     * typeNameIndex comes back with the list, so each result can be matched to its request.
     */
    void showDictionary(int typeNameIndex, List<DictionaryInfo> dictionaryInfo);

    void showError(String errorMsg);

    void showEmpty();

    void showSelectedMedia(LocalMedia message);

    default void showList(List list) {
    }

    default void setPageInfo(int currentPage, int totalPages) {
    }

    default void stopRefresh() {
    }

    default void showCount(int first, int second) {
    }

    default void onCommitSuccess() {
    }

    default void onCommitFailure() {
    }

    default void updateView() {
    }
}
