/*
 * Write side of location storage, implemented by LocationRepositoryImpl.
 */
package app.database;

import com.lanbefen.welrarel.mvp.model.enty.LocationUploadInfo;

public interface LocationRepository {
    void insert(LocationUploadInfo location);

}
