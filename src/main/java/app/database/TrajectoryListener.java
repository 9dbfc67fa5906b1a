/*
 * Callbacks for a trajectory query; LocationQueryTask calls only onQuerySuccess, with a non-empty
 * list.
 */
package app.database;

import com.lanbefen.welrarel.mvp.model.enty.LocationUploadInfo;

import java.util.List;

public interface TrajectoryListener {
    void onStartQuery();

    void onQuerySuccess(List<LocationUploadInfo> locationItems);

    void onQueryFail(String error);

    void onDialogCancel();
}
