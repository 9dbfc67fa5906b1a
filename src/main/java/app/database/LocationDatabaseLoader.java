package app.database;

import android.os.AsyncTask;

import androidx.room.Room;

import com.fgs.common.application.CommonApplication;
import com.lanbefen.welrarel.mvp.dao.AppDataBase;
import com.lanbefen.welrarel.mvp.model.enty.LocationUploadInfo;

/**
 * Builds the Room database for AppDataBase and keeps only its location DAO. Each call
 * creates a new database instance over the same file, "room_location.db".
 */
public class LocationDatabaseLoader {

    public LocationRepository dao;
    public AsyncTask task;

    public LocationDatabaseLoader() {
        // Migration is required: a file whose version has no migration path to the target version
        // throws, and the tables are not dropped and recreated. DAO calls on the main thread are
        // rejected by Room.
        AppDataBase db = Room.databaseBuilder(CommonApplication.getContext(), AppDataBase.class, "room_location.db")
                .addMigrations(AppDataBase.MIGRATION_1_2, AppDataBase.MIGRATION_2_3).build();

        // Only the DAO is kept. No other reference to the database object is held here.
        this.dao = db.locationDao();
    }

    /**
     * Room rejects DAO calls on the main thread, so the row is written by a background task.
     */
    public void insert(final LocationUploadInfo location) {
        task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                dao.insert(location);
                return null;
            }
        }.execute();
    }



}
