/*
 * Stores string settings by key in one SQLite table, CalcVatConfig, with an autoincrement id, a
 * key and a data column. putKeyData does an upsert by first selecting the key, then inserting or
 * updating. getKeyData returns the stored text or null. Callers open the database, pass it in and
 * close it themselves.
 */
package com.calretix.CalcVatV2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDBHelper extends SQLiteOpenHelper {

    public static String dbNm = "eonCalcVat.db";
    /**
     * Raising this version makes onUpgrade drop the table and recreate it empty, so every stored
     * setting is lost.
     */
    public static int dbVer = 1;

    public MyDBHelper(Context context, String name,
                      SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public void onCreate(SQLiteDatabase _db) {
        StringBuilder query = new StringBuilder(512);
        query.append("CREATE TABLE CalcVatConfig(");
        query.append("_id INTEGER PRIMARY KEY AUTOINCREMENT, ");
        query.append(" key TEXT, data TEXT ");
        query.append(" );");
        _db.execSQL(query.toString());
    }

    public void onUpgrade(SQLiteDatabase _db, int _oldVersion, int _newVersion) {
        StringBuilder query = new StringBuilder(512);
        query.append("DROP TABLE IF EXISTS CalcVatConfig;");
        _db.execSQL(query.toString());
        onCreate(_db);
    }

    public void putKeyData(SQLiteDatabase _db, String _key, String _data) {
        StringBuilder query = new StringBuilder(512);
        query.append("SELECT data FROM CalcVatConfig WHERE key=?");
        Cursor cursor = _db.rawQuery(query.toString(), new String[]{_key});
        // The key column has no unique constraint, so this check is the only guard against
        // duplicate keys. The update branch rewrites data on every row that has the key.
        if (cursor.getCount() == 0) {
            query = new StringBuilder(512);
            query.append("insert into CalcVatConfig (key ,data) values  ( ");
            query.append("? , ? );");
            _db.execSQL(query.toString(), new Object[]{_key, _data});
        } else {
            query = new StringBuilder(512);
            query.append("update CalcVatConfig set data = ? ");
            query.append(" where key = ? ");
            _db.execSQL(query.toString(), new Object[]{_data, _key});
        }
        cursor.close();
    }

    public String getKeyData(SQLiteDatabase _db, String _key) {
        StringBuilder query = new StringBuilder(512);
        query.append("SELECT data FROM CalcVatConfig WHERE key=?");
        Cursor cursor = _db.rawQuery(query.toString(), new String[]{_key});
        // A key with no row yields null, which callers replace with their own defaults.
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        // If several rows share the key, the first row the cursor returns wins.
        cursor.moveToNext();
        String r = cursor.getString(0);
        cursor.close();

        return r;
    }

}
