/*
 * Reads and writes the saved table of the asset-backed MPBhulekh.db database through
 * SQLiteAssetHelper. Each method opens the database, runs one statement and closes it again, so no
 * connection is held between calls. getAllSaved turns rows into SavedItem objects.
 */
package com.mobile.mpbhulekh;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteAssetHelper {

    public DatabaseHelper(Context context){
        // Version 1 with the default cursor factory; SQLiteAssetHelper supplies the database file
        // from the app's assets on first open.
        super(context, "MPBhulekh.db", null, 1);
    }

    /**
     * Runs a statement that returns no rows, exactly as written and with no bound parameters.
     */
    public void executeSql(String sql){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(sql);
        db.close();
    }

    /**
     * Returns the first column of a matching row as text, or "N" when no row has this name. With
     * several matches, the loop keeps the value from the last row read.
     */
    public String getSavedIdByName(String name){
        String query = "select * from saved where name=?";
        SQLiteDatabase db = this.getWritableDatabase();
        // String.valueOf turns a null name into the text "null", so a null argument searches for
        // that word.
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(name)});
        String id = "N";
        while(cursor.moveToNext()){
            id = ""+cursor.getInt(0);
        }
        cursor.close();
        db.close();

        return id;
    }

    /**
     * Adds one row to the saved table; the values go in as parameters.
     */
    public void addSaved(String name, String title, String detail, String extra, String date){
        SQLiteDatabase db = this.getWritableDatabase();
        // Status is always stored as "1" for new rows.
        db.execSQL("insert into saved (name, title, detail, extra, status, date) values (?, ?, ?, ?, ?, ?)",
                new Object[]{name, title, detail, extra, "1", date});
        db.close();
    }

    public ArrayList<SavedItem> getAllSaved(){
        ArrayList<SavedItem> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // Rows come back with the highest id first.
        String query = "select * from saved order by id desc";
        Cursor cursor = db.rawQuery(query,null);
        while (cursor.moveToNext()){
            SavedItem item = new SavedItem();
            // Columns are read by position, so indexes 0 to 6 must match the table's column order:
            // id, name, title, detail, extra, status, date.
            item.setId(cursor.getInt(0));
            item.setName(cursor.getString(1));
            item.setTitle(cursor.getString(2));
            item.setDetail(cursor.getString(3));
            item.setExtra(cursor.getString(4));
            item.setStatus(cursor.getString(5));
            item.setDate(cursor.getString(6));
            list.add(item);
        }
        cursor.close();
        db.close();
        return list;
    }
}
