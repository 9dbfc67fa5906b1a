package com.lanbefen.welrarel.mvp.dao;

import app.database.LocationRepository;
import app.database.LocationRepositoryImpl;

import java.util.List;

public final class AppDataBase_Impl extends AppDataBase {
  /**
   * volatile lets the unlocked read in locationDao see a fully constructed repository published by
   * another thread.
   */
  public volatile LocationRepository _locationRepository;

  public static List getCallbacks(AppDataBase_Impl impl) {
    return impl.g;
  }

  public static List getCallbackList(AppDataBase_Impl impl) {
    return impl.g;
  }

  @Override
  public LocationRepository locationDao() {
    // Double-checked locking: the fast path skips the lock, and the second null check inside stops
    // two threads from each creating a repository.
    if (_locationRepository != null) {
      return _locationRepository;
    } else {
      synchronized(this) {
        if(_locationRepository == null) {
          _locationRepository = new LocationRepositoryImpl(this);
        }
        return _locationRepository;
      }
    }
  }

  public static d.w.a.b setDatabase(AppDataBase_Impl impl, d.w.a.b database) {
    impl.a = database;
    return database;
  }
}
