package app.database;

import android.database.Cursor;

import com.lanbefen.welrarel.mvp.dao.AppDataBase_Impl;

import d.v.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Creates the LocationUploadInfo table and checks that an existing table matches the expected
 * schema.
 */
public class LocationUploadMigration extends i_2.a_2 {
    public final AppDataBase_Impl database;

    /**
     * start is passed to the superclass unchanged.
     */
    public LocationUploadMigration(AppDataBase_Impl database, int start) {
        super(start);
        this.database = database;
    }

    /**
     * IF NOT EXISTS and INSERT OR REPLACE let this run on an existing database without failing or
     * adding a second master row.
     */
    @Override
    public void a(d.w.a.b _db) {
        ((d.w.a.f.a_2) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `LocationUploadInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT, `dispatchno` TEXT, `location_date` TEXT, `vclN` TEXT, `lat` TEXT, `lon` TEXT, `lat_bd` TEXT, `lon_bd` TEXT)");
        ((d.w.a.f.a_2) _db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((d.w.a.f.a_2) _db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2fdb9914e657c8d78e3c4eb3ad5300ff')");
    }

    @Override
    public i_2.b b(d.w.a.b _db) {
        // Expected schema has nine columns. Only id is NOT NULL, and it is primary key position 1.
        // Any column change must also go into the CREATE statement above, or validation fails.
        final HashMap<String, d.v.n.c_2.a_2> _columnsLocationUploadInfo = new HashMap<String, d.v.n.c_2.a_2>(9);
        _columnsLocationUploadInfo.put("id", new d.v.n.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLocationUploadInfo.put("description", new d.v.n.c_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsLocationUploadInfo.put("dispatchno", new d.v.n.c_2.a_2("dispatchno", "TEXT", false, 0, null, 1));
        _columnsLocationUploadInfo.put("location_date", new d.v.n.c_2.a_2("location_date", "TEXT", false, 0, null, 1));
        _columnsLocationUploadInfo.put("vclN", new d.v.n.c_2.a_2("vclN", "TEXT", false, 0, null, 1));
        _columnsLocationUploadInfo.put("lat", new d.v.n.c_2.a_2("lat", "TEXT", false, 0, null, 1));
        _columnsLocationUploadInfo.put("lon", new d.v.n.c_2.a_2("lon", "TEXT", false, 0, null, 1));
        _columnsLocationUploadInfo.put("lat_bd", new d.v.n.c_2.a_2("lat_bd", "TEXT", false, 0, null, 1));
        _columnsLocationUploadInfo.put("lon_bd", new d.v.n.c_2.a_2("lon_bd", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected, so both expected sets start empty.
        final HashSet<d.v.n.c_2.b> _foreignKeysLocationUploadInfo = new HashSet<d.v.n.c_2.b>(0);
        final HashSet<d.v.n.c_2.d_2> _indicesLocationUploadInfo = new HashSet<d.v.n.c_2.d_2>(0);
        final d.v.n.c_2 _infoLocationUploadInfo = new d.v.n.c_2("LocationUploadInfo", _columnsLocationUploadInfo, _foreignKeysLocationUploadInfo, _indicesLocationUploadInfo);

        // Read the schema the table currently has in the database
        final d.w.a.f.a_2 _framework = (d.w.a.f.a_2) _db;
        final HashMap<String, d.v.n.c_2.a_2> _existingColumns = new HashMap<String, d.v.n.c_2.a_2>();
        final Cursor _columnCursor = _framework.a("PRAGMA table_info(`LocationUploadInfo`)");
        try {
            if (_columnCursor.getColumnCount() > 0) {
                final int _nameIndex = _columnCursor.getColumnIndex("name");
                final int _typeIndex = _columnCursor.getColumnIndex("type");
                final int _notNullIndex = _columnCursor.getColumnIndex("notnull");
                final int _pkIndex = _columnCursor.getColumnIndex("pk");
                final int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
                while (_columnCursor.moveToNext()) {
                    final String _name = _columnCursor.getString(_nameIndex);
                    final String _type = _columnCursor.getString(_typeIndex);
                    final boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
                    final int _primaryKeyPosition = _columnCursor.getInt(_pkIndex);
                    final String _defaultValue = _columnCursor.getString(_defaultValueIndex);
                    _existingColumns.put(_name, new d.v.n.c_2.a_2(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
                }
            }
        } finally {
            _columnCursor.close();
        }

        final HashSet<d.v.n.c_2.b> _existingForeignKeys = new HashSet<d.v.n.c_2.b>();
        final Cursor _foreignKeyCursor = _framework.a("PRAGMA foreign_key_list(`LocationUploadInfo`)");
        try {
            final int _idIndex = _foreignKeyCursor.getColumnIndex("id");
            final int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
            final int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
            final int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
            final int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
            // Filtered by id below to collect each key's from and to columns.
            final List<d.v.n.c_2.c_3> _orderedKeys = d.v.n.c_2.a(_foreignKeyCursor);
            final int _count = _foreignKeyCursor.getCount();
            for (int i = 0; i < _count; i++) {
                _foreignKeyCursor.moveToPosition(i);
                // Only the first row of each foreign key starts a new entry
                if (_foreignKeyCursor.getInt(_seqIndex) != 0) {
                    continue;
                }
                final int _id = _foreignKeyCursor.getInt(_idIndex);
                final ArrayList<String> _fromColumns = new ArrayList<String>();
                final ArrayList<String> _toColumns = new ArrayList<String>();
                // A composite key spans several rows with the same id. This gathers all of its
                // columns into one entry.
                for (d.v.n.c_2.c_3 _key : _orderedKeys) {
                    if (_key.a == _id) {
                        _fromColumns.add(_key.c);
                        _toColumns.add(_key.d);
                    }
                }
                _existingForeignKeys.add(new d.v.n.c_2.b(_foreignKeyCursor.getString(_tableIndex), _foreignKeyCursor.getString(_onDeleteIndex),
                        _foreignKeyCursor.getString(_onUpdateIndex), _fromColumns, _toColumns));
            }
        } finally {
            _foreignKeyCursor.close();
        }

        HashSet<d.v.n.c_2.d_2> _existingIndices;
        final Cursor _indexCursor = _framework.a("PRAGMA index_list(`LocationUploadInfo`)");
        try {
            final int _nameIndex = _indexCursor.getColumnIndex("name");
            final int _originIndex = _indexCursor.getColumnIndex("origin");
            final int _uniqueIndex = _indexCursor.getColumnIndex("unique");
            // null marks the index set as unreadable, which is not the same as an empty set.
            if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
                _existingIndices = null;
            } else {
                _existingIndices = new HashSet<d.v.n.c_2.d_2>();
                while (_indexCursor.moveToNext()) {
                    // Only origin "c" indices, made by CREATE INDEX, are compared. "pk" and "u"
                    // ones come from the table definition itself.
                    if (!"c".equals(_indexCursor.getString(_originIndex))) {
                        continue;
                    }
                    final d.v.n.c_2.d_2 _index = d.v.n.c_2.a(_framework, _indexCursor.getString(_nameIndex),
                            _indexCursor.getInt(_uniqueIndex) == 1);
                    // An unreadable index makes the whole index set unknown
                    if (_index == null) {
                        _existingIndices = null;
                        break;
                    }
                    _existingIndices.add(_index);
                }
            }
        } finally {
            _indexCursor.close();
        }

        final d.v.n.c_2 _existingLocationUploadInfo = new d.v.n.c_2("LocationUploadInfo", _existingColumns, _existingForeignKeys, _existingIndices);
        // On mismatch, returns false with both schemas in the message. On a match, returns true
        // with no message.
        if (!_infoLocationUploadInfo.equals(_existingLocationUploadInfo)) {
            return new i_2.b(false, "LocationUploadInfo(com.lanbefen.welrarel.mvp.model.enty.LocationUploadInfo).\n"
                    + " Expected:\n" + _infoLocationUploadInfo + "\n"
                    + " Found:\n" + _existingLocationUploadInfo);
        }
        return new i_2.b(true, null);
    }
}
