/*
 * Declares the Room database for location upload records. It exposes one accessor for the location
 * repository and holds the migrations that carry the schema from version 1 to 3. The first
 * migration adds a text column; the second rebuilds the table without that column and copies every
 * row across.
 */
package com.lanbefen.welrarel.mvp.dao;

import app.database.LocationRepository;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppDataBase extends RoomDatabase {
    public abstract LocationRepository locationDao();

    // 版本 1 -> 2：新增 lon_test 列
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The new column is nullable TEXT with no default, so existing rows hold null in it.
            database.execSQL("ALTER TABLE LocationUploadInfo  ADD COLUMN lon_test TEXT ");
        }
    };

    // 版本 2 -> 3：重建 LocationUploadInfo 表，去掉 lon_test 列
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            database.execSQL("CREATE TABLE Location ( " +
                    "id  INTEGER  PRIMARY KEY NOT NULL , " +
                    "description TEXT , " +
                    "dispatchno TEXT , " +
                    "location_date TEXT , " +
                    "vclN TEXT , " +
                    "lat TEXT , " +
                    "lon TEXT , " +
                    "lat_bd TEXT , " +
                    "lon_bd TEXT  ) ");

            // Columns are named on both sides, so lon_test is left out while each row keeps its id
            // and other values.
            database.execSQL(" INSERT INTO Location (id,description,dispatchno,location_date," +
                    "vclN,lat,lon,lat_bd,lon_bd) " +
                    "SELECT id,description,dispatchno,location_date," +
                    "vclN,lat,lon,lat_bd,lon_bd " +
                    " FROM LocationUploadInfo ");

            // The old table must be dropped before the rename, because the name LocationUploadInfo
            // stays taken until it is gone.
            database.execSQL(" DROP TABLE LocationUploadInfo ");

            database.execSQL(" ALTER  TABLE Location  RENAME to LocationUploadInfo");
        }
    };
}
