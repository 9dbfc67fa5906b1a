/*
 * Concrete Room database for location upload records. It builds the SQLite open helper with a
 * LocationUploadMigration callback at schema version 3. It tracks changes to the single
 * LocationUploadInfo table and creates the repository once, on first use. Its static helpers give
 * code outside the class access to RoomDatabase's protected callback list, database field and
 * tracker setup.
 */
package com.lanbefen.welrarel.mvp.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.LocationRepository;
import app.database.LocationRepositoryImpl;
import app.database.LocationUploadMigration;

import java.util.List;

public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Volatile so that the double-checked creation in locationDao hands other threads a fully built
   * repository.
   */
  public volatile LocationRepository _locationRepository;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 must equal the highest migration end version. RoomOpenHelper checks the two hashes
    // against those stored in the file on open, so they must match the schema.
    RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new LocationUploadMigration(this, 3),
        "2fdb9914e657c8d78e3c4eb3ad5300ff", "58ea44c3dc94a2fd86d1580da1308a3f");
    // The open helper takes its file name and context from the Room configuration and runs the
    // RoomOpenHelper as its callback.
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
        .builder(configuration.context).name(configuration.name).callback(openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only this table is tracked, so observers hear about changes to LocationUploadInfo alone.
    return new InvalidationTracker(this, "LocationUploadInfo");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row but keeps the table and its schema.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `LocationUploadInfo`");
  }

  public static List getCallbacks(AppDataBase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Returns the same list as getCallbacks.
   */
  public static List getCallbackList(AppDataBase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public LocationRepository locationDao() {
    if (_locationRepository != null) {
      return _locationRepository;
    } else {
      synchronized(this) {
        // The field is checked again under the lock because another thread may have created it
        // between the first check and taking the lock.
        if(_locationRepository == null) {
          _locationRepository = new LocationRepositoryImpl(this);
        }
        return _locationRepository;
      }
    }
  }

  public static SupportSQLiteDatabase setDatabase(AppDataBase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
    return database;
  }

  public static void initInvalidationTracker(AppDataBase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

}
