/*
 * Receives the typed photo selection, or learns that selection was cancelled.
 */
package app.driver.photoselect.callback;

import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;

public interface SelectionCallback<T> {

    void onSelected(SelectPhotoInfo<T> selectionInfo);

    void onCancel();

}
