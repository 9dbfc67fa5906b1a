package app.database;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.SQLiteCopyOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.fgs.common.application.CommonApplication;
import com.lanbefen.welrarel.mvp.dao.AppDataBase;
import com.lanbefen.welrarel.mvp.dao.AppDataBase_Impl;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

/**
 * Builds the Room database for AppDataBase step by step and keeps only its location DAO. Each call
 * creates a new database instance over the same file, "room_location.db".
 */
public class LocationDatabaseLoader {

    public LocationRepository dao;
    public AsyncTask task;

    public LocationDatabaseLoader() {
        final Context context = CommonApplication.getContext();
        String name = "room_location.db";
        if (name.trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name."
                    + " If you are trying to create an in memory database, use Room"
                    + ".inMemoryDatabaseBuilder");
        }

        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;

        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();

        // The two loops below read exactly the first two entries. A migration added here is
        // ignored unless both loop bounds are raised to match.
        Migration[] migrations = new Migration[] {
                AppDataBase.MIGRATION_1_2, AppDataBase.MIGRATION_2_3
        };
        Set migrationStartAndEndVersions = new HashSet();
        Object migration;

        for (int i = 0; i < 2; ++i) {
            migration = migrations[i];
            migrationStartAndEndVersions.add(((Migration) migration).startVersion);
            migrationStartAndEndVersions.add(((Migration) migration).endVersion);
        }

        for (int i = 0; i < 2; ++i) {
            migration = migrations[i];
            // register the migration under its start and end version
            int start = ((Migration) migration).startVersion;
            int end = ((Migration) migration).endVersion;
            TreeMap<Integer, Migration> targetMap = migrationContainer.mMigrations.get(start);
            if (targetMap == null) {
                targetMap = new TreeMap<>();
                migrationContainer.mMigrations.put(start, targetMap);
            }
            // A duplicate start/end pair is not an error. The later migration replaces the earlier
            // one, and only a warning is logged.
            Migration existing = targetMap.get(end);
            if (existing != null) {
                Log.w("ROOM", "Overriding migration " + existing + " with " + migration);
            }
            targetMap.put(end, (Migration) migration);
        }
        if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }

        Executor ioExecutor = ArchTaskExecutor.sIOThreadExecutor;
        Executor queryExecutor = ioExecutor;
        Executor transactionExecutor = ioExecutor;
        // Because main-thread queries are off, DAO calls made on the main thread are rejected by
        // Room.
        boolean allowMainThreadQueries = false;
        boolean multiInstanceInvalidation = false;
        // With migration required, a file whose version has no migration path to the target
        // version throws. The tables are not dropped and recreated.
        boolean requireMigration = true;


        FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();

        RoomDatabase.JournalMode resolvedJournalMode;
        // AUTOMATIC resolves to TRUNCATE on low-RAM devices or when no ActivityManager is
        // available. Otherwise it resolves to write-ahead logging.
        if (journalMode == RoomDatabase.JournalMode.AUTOMATIC) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null || activityManager.isLowRamDevice()) {
                resolvedJournalMode = RoomDatabase.JournalMode.TRUNCATE;
            } else {
                resolvedJournalMode = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
            }
        } else {
            resolvedJournalMode = journalMode;
        }

        DatabaseConfiguration configuration = (new DatabaseConfiguration(context, name, openHelperFactory, migrationContainer,
                null, allowMainThreadQueries, resolvedJournalMode, queryExecutor, transactionExecutor,
                multiInstanceInvalidation, requireMigration, false, null, null, null));
        // The generated class is found by name: the class name after the package, with dots turned
        // to underscores, plus "_Impl". A top-level AppDataBase gives AppDataBase_Impl in the same
        // package; a nested Outer.Inner would give Outer_Inner_Impl.
        String fullPackage = AppDataBase.class.getPackage().getName();
        String canonicalName = AppDataBase.class.getCanonicalName();
        String postPackageName;
        // The +1 skips the dot after the package name. A class in the default package has no dot
        // to skip.
        if (!fullPackage.isEmpty()) {
            postPackageName = canonicalName.substring(fullPackage.length() + 1);
        } else {
            postPackageName = canonicalName;
        }

        String implName = postPackageName.replace('.', '_') + "_Impl";

        RoomDatabase db;
        try {
            String fullName = fullPackage.isEmpty() ? implName : fullPackage + "." + implName;
            // newInstance needs an accessible no-argument constructor. Each reflective failure is
            // rethrown as an unchecked RuntimeException naming AppDataBase.
            Class aClass = Class.forName(fullName);
            db = (RoomDatabase) aClass.newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + AppDataBase.class.getCanonicalName() + ". " + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor" + AppDataBase.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of " + AppDataBase.class.getCanonicalName());
        }

        AppDataBase_Impl impl = (AppDataBase_Impl) db;
        // This must equal the highest migration end version and the schema that the hashes below
        // describe.
        int version = 3;
        LocationUploadMigration locationUploadMigration = new LocationUploadMigration(impl, version);
        // RoomOpenHelper checks these two hashes against those stored in the file on open, so they
        // must match the generated schema.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, locationUploadMigration,
                "2fdb9914e657c8d78e3c4eb3ad5300ff", "58ea44c3dc94a2fd86d1580da1308a3f");
        Context configContext = configuration.context;
        String configName = configuration.name;
        if (configContext == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration config =
                new SupportSQLiteOpenHelper.Configuration(configContext, configName, openCallback);

        SupportSQLiteOpenHelper sqliteOpenHelper = configuration.sqliteOpenHelperFactory.create(config);
        db.mOpenHelper = sqliteOpenHelper;
        if (sqliteOpenHelper instanceof SQLiteCopyOpenHelper)
            ((SQLiteCopyOpenHelper) sqliteOpenHelper).mDatabaseConfiguration = configuration;

        // The flag comes from the resolved mode, so it is true only when the device check above
        // chose write-ahead logging.
        boolean writeAheadLoggingEnabled = (configuration.journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING);
        db.mOpenHelper.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled);
        db.mCallbacks = configuration.callbacks;
        db.mQueryExecutor = configuration.queryExecutor;
        new ArrayDeque<>();
        db.mAllowMainThreadQueries = configuration.allowMainThreadQueries;
        db.mWriteAheadLoggingEnabled = writeAheadLoggingEnabled;
        if (configuration.multiInstanceInvalidation) {
            InvalidationTracker invalidationTracker = db.mInvalidationTracker;
            Context trackerContext = configuration.context;
            String databaseName = configuration.name;
            Executor mBackgroundExecutor = invalidationTracker.mDatabase.mQueryExecutor;
            new MultiInstanceInvalidationClient(trackerContext, databaseName, invalidationTracker, mBackgroundExecutor);
        }

        // Only the DAO is kept. No other reference to the database object is held here.
        this.dao = ((AppDataBase) db).locationDao();
    }



}
