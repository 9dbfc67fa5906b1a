/*
 * Loads stored location points whose location_date lies strictly between two bounds and passes
 * them to a TrajectoryListener. doInBackground runs on a worker thread, queries the database held
 * by LocationRepositoryImpl and maps each row to a LocationUploadInfo; onPostExecute then receives
 * that list on the main thread.
 */
package app.database;

import android.database.Cursor;
import android.os.AsyncTask;

import com.lanbefen.welrarel.mvp.model.enty.LocationUploadInfo;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.common.util.GsonUtil;

import app.android.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationQueryTask extends AsyncTask<Void, Void, List<LocationUploadInfo>> {
    public final LocationDatabaseLoader loader;
    public final String startDate;
    public final String endDate;
    public final TrajectoryListener listener;

    public LocationQueryTask(LocationDatabaseLoader locationDatabase, String start, String end, TrajectoryListener listener) {
        super();
        this.loader = locationDatabase;
        this.startDate = start;
        this.endDate = end;
        this.listener = listener;
    }

    @Override
    public List<LocationUploadInfo> doInBackground(Void... params) {
        // The cast needs loader.dao to be a LocationRepositoryImpl; any other type throws
        // ClassCastException here, on the worker thread.
        LocationRepositoryImpl repository = (LocationRepositoryImpl) loader.dao;
        // Both bounds are exclusive and compared as TEXT, so ordering is lexicographic: with start
        // "a" and end "c", a row dated "b" matches while rows dated "a" or "c" do not.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LocationUploadInfo WHERE location_date >? AND location_date <?", 2);
        // A null bound becomes SQL NULL, and a comparison with NULL is never true in SQLite, so a
        // null start or end returns no rows.
        if (startDate == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, startDate);
        }
        if (endDate == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, endDate);
        }
        repository.database.assertNotSuspendingTransaction();
        Cursor cursor = repository.database.query(query, null);
        List<LocationUploadInfo> location;
        try {
            // Indexes are resolved once before the loop; a missing column throws here, and the
            // finally block still closes the cursor.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int dispatchnoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dispatchno");
            int locationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_date");
            int vclNIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vclN");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int lonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            int latBdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat_bd");
            int lonBdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lon_bd");
            location = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                LocationUploadInfo info = new LocationUploadInfo();
                info.id = cursor.getInt(idIndex);
                info.description = cursor.getString(descriptionIndex);
                info.dispatchno = cursor.getString(dispatchnoIndex);
                info.locationDate = cursor.getString(locationDateIndex);
                info.vclN = cursor.getString(vclNIndex);
                info.lat = cursor.getString(latIndex);
                info.lon = cursor.getString(lonIndex);
                info.lat_bd = cursor.getString(latBdIndex);
                info.lon_bd = cursor.getString(lonBdIndex);
                location.add(info);
            }
        } finally {
            // Runs even when mapping throws, and hands the RoomSQLiteQuery back to Room's pool.
            cursor.close();
            query.release();
        }
        AndroidUtils.logLongInfo("", GsonUtil.toJson(location));
        return location;
    }

    @Override
    public void onPostExecute(List<LocationUploadInfo> locationUploadInfos) {
        super.onPostExecute(locationUploadInfos);
        if (listener != null) {
            // A null or empty list shows a fixed toast instead of calling the listener; with no
            // listener, nothing is shown at all.
            if (locationUploadInfos != null && locationUploadInfos.size() > 0) {
                listener.onQuerySuccess(locationUploadInfos);
            } else {
                AndroidUtils.showToast("暂无运行轨迹");
            }
        }
    }
}
