/*
 * Creates, drops, opens and validates the LocationUploadInfo schema for a RoomOpenHelper.
 * createAllTables defines the table and writes the master row. onCreate and onOpen forward to the
 * callbacks of the AppDataBase_Impl passed in, and onValidateSchema compares the live table with
 * the expected columns. The CREATE statement and the expected TableInfo must describe the same
 * columns.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lanbefen.welrarel.mvp.dao.AppDataBase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class LocationUploadMigration extends RoomOpenHelper.Delegate {
    public final AppDataBase_Impl database;

    /**
     * start is passed to RoomOpenHelper.Delegate as this schema's version number.
     */
    public LocationUploadMigration(AppDataBase_Impl database, int start) {
        super(start);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run on an existing database without error; id is the only NOT
        // NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationUploadInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT, `dispatchno` TEXT, `location_date` TEXT, `vclN` TEXT, `lat` TEXT, `lon` TEXT, `lat_bd` TEXT, `lon_bd` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any earlier row with the same fixed key, so the master
        // table keeps one hash row however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2fdb9914e657c8d78e3c4eb3ad5300ff')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `LocationUploadInfo`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase _db) {
        List<RoomDatabase.Callback> callbacks = AppDataBase_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(_db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        AppDataBase_Impl.setDatabase(database, _db);
        AppDataBase_Impl.initInvalidationTracker(database, _db);
        List<RoomDatabase.Callback> callbacks = AppDataBase_Impl.getCallbackList(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(_db);
            }
        }
    }


    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLocationUploadInfo = new HashMap<String, TableInfo.Column>(9);
        // Column arguments are name, type, not-null, primary-key position, default and origin: id
        // is the only not-null column and the sole key at position 1, while every other column is
        // nullable TEXT at position 0.
        _columnsLocationUploadInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLocationUploadInfo.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsLocationUploadInfo.put("dispatchno", new TableInfo.Column("dispatchno", "TEXT", false, 0, null, 1));
        _columnsLocationUploadInfo.put("location_date", new TableInfo.Column("location_date", "TEXT", false, 0, null, 1));
        _columnsLocationUploadInfo.put("vclN", new TableInfo.Column("vclN", "TEXT", false, 0, null, 1));
        _columnsLocationUploadInfo.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, 1));
        _columnsLocationUploadInfo.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, 1));
        _columnsLocationUploadInfo.put("lat_bd", new TableInfo.Column("lat_bd", "TEXT", false, 0, null, 1));
        _columnsLocationUploadInfo.put("lon_bd", new TableInfo.Column("lon_bd", "TEXT", false, 0, null, 1));
        // Both sets are empty, so a table that has a foreign key or an index fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationUploadInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationUploadInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationUploadInfo = new TableInfo("LocationUploadInfo", _columnsLocationUploadInfo, _foreignKeysLocationUploadInfo, _indicesLocationUploadInfo);

        // Read the schema the table currently has in the database
        final TableInfo _existingLocationUploadInfo = TableInfo.read(_db, "LocationUploadInfo");
        // TableInfo equality covers columns, keys and indices: a table missing lon_bd has eight
        // columns against nine, so this returns an invalid result with both descriptions.
        if (!_infoLocationUploadInfo.equals(_existingLocationUploadInfo)) {
            return new RoomOpenHelper.ValidationResult(false, "LocationUploadInfo(com.lanbefen.welrarel.mvp.model.enty.LocationUploadInfo).\n"
                    + " Expected:\n" + _infoLocationUploadInfo + "\n"
                    + " Found:\n" + _existingLocationUploadInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
