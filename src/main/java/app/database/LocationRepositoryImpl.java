/*
 * Writes LocationUploadInfo rows into the Room database it is given. The constructor builds the
 * insertion adapter once, and insert wraps that adapter in a transaction so a failed insert leaves
 * no row behind. LocationQueryTask reads the public database field directly to run its range
 * query, so reads and writes go through the same RoomDatabase.
 */
package app.database;

import com.lanbefen.welrarel.mvp.model.enty.LocationUploadInfo;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Builds insert, delete and update statement handlers for LocationUploadInfo. The database and
 * the insert handler are kept in fields.
 */
public final class LocationRepositoryImpl implements LocationRepository {
    /**
     * Public so LocationQueryTask can query it; every write here also goes through it.
     */
    public final RoomDatabase database;
    /**
     * Created once in the constructor; its createQuery and bind define the single INSERT that
     * insert runs.
     */
    public final EntityInsertionAdapter<LocationUploadInfo> insertionAdapter;

    public LocationRepositoryImpl(RoomDatabase _db) {
        this.database = _db;
        this.insertionAdapter = new EntityInsertionAdapter<LocationUploadInfo>(_db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite's AUTOINCREMENT assigns the
                // next key: an object with id 0 gets a fresh id. A nonzero id is stored as given,
                // and if a row with that id already exists, OR ABORT fails the statement.
                return "INSERT OR ABORT INTO `LocationUploadInfo`(`id`,`description`,`dispatchno`,`location_date`,`vclN`,`lat`,`lon`,`lat_bd`,`lon_bd`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, final LocationUploadInfo value) {
                // Placeholders follow the column list above: 1 is id, and 2 to 9 are description
                // through lon_bd in that order, so reordering either side stores values in the
                // wrong columns.
                stmt.bindLong(1, value.id);
                // Each nullable String field is bound as SQL NULL when null, because Android's
                // bindString rejects a null value.
                if (value.description == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.description);
                }
                if (value.dispatchno == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.dispatchno);
                }
                if (value.locationDate == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.locationDate);
                }
                if (value.vclN == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.vclN);
                }
                if (value.lat == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.lat);
                }
                if (value.lon == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.lon);
                }
                if (value.lat_bd == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.lat_bd);
                }
                if (value.lon_bd == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.lon_bd);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<LocationUploadInfo>(_db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `LocationUploadInfo` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, final LocationUploadInfo value) {
                stmt.bindLong(1, value.id);
            }
        };
        new EntityDeletionOrUpdateAdapter<LocationUploadInfo>(_db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `LocationUploadInfo` SET `id` = ?,`description` = ?,`dispatchno` = ?,`location_date` = ?,`vclN` = ?,`lat` = ?,`lon` = ?,`lat_bd` = ?,`lon_bd` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, final LocationUploadInfo value) {
                stmt.bindLong(1, value.id);
                if (value.description == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.description);
                }
                if (value.dispatchno == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.dispatchno);
                }
                if (value.locationDate == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.locationDate);
                }
                if (value.vclN == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.vclN);
                }
                if (value.lat == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.lat);
                }
                if (value.lon == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.lon);
                }
                if (value.lat_bd == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.lat_bd);
                }
                if (value.lon_bd == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.lon_bd);
                }
                stmt.bindLong(10, value.id);
            }
        };
    }

    @Override
    public void insert(LocationUploadInfo location) {
        // Room's check, made before this blocking write opens its own transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls back, so the exception reaches the caller with nothing written.
            insertionAdapter.insert(location);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
