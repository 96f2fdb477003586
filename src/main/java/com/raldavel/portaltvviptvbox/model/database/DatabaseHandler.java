/*
 * SQLite store for playlists imported from a provider's API. It has three stream tables of the
 * same shape and one live-category table, and every row is tagged with playlist_id, so several
 * playlists share one database file. Imports go through replaceTables, which swaps one playlist's
 * rows per table inside a transaction. The live screen then reads categories with channel counts
 * through getCategories and channel names through getStreamNames. readCategories and readNames are
 * static so LiveStreamDBHandler can run its own queries through them and get the same result
 * types.
 */
package com.raldavel.portaltvviptvbox.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raldavel.portaltvviptvbox.model.LiveStreamCategoryIdDBModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Streams and live categories of provider playlists, each row keyed by its playlist id.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    public static final String TABLE_LIVE = "live";
    public static final String TABLE_RADIO_STREAMS = "radio_streams";
    public static final String TABLE_VOD = "vod_streams";
    public static final String TABLE_CATEGORIES = "live_categories";

    /**
     * Schema version 1 in the file provider_streams.db; SQLiteOpenHelper calls onCreate only when
     * that file does not yet exist.
     */
    public DatabaseHandler(Context context) {
        super(context, "provider_streams.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // live, radio_streams and vod_streams get the same columns, so the table name passed to
        // the query methods alone decides which kind of stream is read.
        for (String table : new String[]{TABLE_LIVE, TABLE_RADIO_STREAMS, TABLE_VOD}) {
            db.execSQL("CREATE TABLE " + table + " (playlist_id INTEGER, stream_id TEXT, name TEXT, category_id TEXT)");
        }
        db.execSQL("CREATE TABLE " + TABLE_CATEGORIES + " (playlist_id INTEGER, category_id TEXT, category_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public int countStreams(String table, int playlistId) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table, "playlist_id = ?",
                new String[]{String.valueOf(playlistId)});
    }

    /**
     * Replaces the playlist's rows in every table given, in one transaction.
     */
    public void replacePlaylist(int playlistId, Map<String, List<ContentValues>> rowsByTable) {
        replaceTables(getWritableDatabase(), playlistId, rowsByTable);
    }

    /**
     * Static so that LiveStreamDBHandler can apply it to its own database. For each table in the
     * map it first deletes the playlist's old rows and then inserts the new ones, so importing the
     * same id again replaces rows instead of duplicating them; tables not in the map keep their
     * rows. If anything throws before setTransactionSuccessful, endTransaction rolls back every
     * delete and insert, leaving the previous import in place.
     */
    public static void replaceTables(SQLiteDatabase db, int playlistId, Map<String, List<ContentValues>> rowsByTable) {
        String[] playlist = {String.valueOf(playlistId)};
        db.beginTransaction();
        try {
            for (Map.Entry<String, List<ContentValues>> table : rowsByTable.entrySet()) {
                db.delete(table.getKey(), "playlist_id = ?", playlist);
                for (ContentValues row : table.getValue()) {
                    // Stamps the id into the caller's ContentValues, which changes the rows passed
                    // in; callers therefore need not set playlist_id themselves.
                    row.put("playlist_id", playlistId);
                    db.insert(table.getKey(), null, row);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The playlist's categories that hold channels in the table, in the provider's order, with
     * their channel counts.
     */
    public ArrayList<LiveStreamCategoryIdDBModel> getCategories(String table, int playlistId) {
        // The inner join drops categories that have no matching stream, and COUNT(*) counts the
        // joined stream rows of each category. Example: categories A, B and C inserted in that
        // order, with one stream in A and two in B, give A with 1, then B with 2, and C is absent.
        // ORDER BY MIN(c.rowid) keeps insertion order, which is the order the provider returned.
        return readCategories(getReadableDatabase().rawQuery("SELECT c.category_id, c.category_name, COUNT(*) FROM "
                + TABLE_CATEGORIES + " c JOIN " + table + " s ON s.playlist_id = c.playlist_id AND s.category_id = c.category_id"
                + " WHERE c.playlist_id = ? GROUP BY c.category_id ORDER BY MIN(c.rowid)", new String[]{String.valueOf(playlistId)}));
    }

    /**
     * Names of the table's channels in the category, or of all of them for category "-1".
     */
    public ArrayList<String> getStreamNames(String table, int playlistId, String categoryId) {
        String id = String.valueOf(playlistId);
        // "-1" is the id of the All row the live screen prepends, so it drops the category filter;
        // categoryId must not be null. Both queries order by rowid, which gives the import order.
        if (categoryId.equals("-1")) {
            return readNames(getReadableDatabase().rawQuery("SELECT name FROM " + table
                    + " WHERE playlist_id = ? ORDER BY rowid", new String[]{id}));
        }
        return readNames(getReadableDatabase().rawQuery("SELECT name FROM " + table
                + " WHERE playlist_id = ? AND category_id = ? ORDER BY rowid", new String[]{id, categoryId}));
    }

    /**
     * Reads columns by position, so a query must select id, name and count in that order. The
     * cursor is closed in finally, also when reading throws; an empty cursor gives an empty list.
     */
    public static ArrayList<LiveStreamCategoryIdDBModel> readCategories(Cursor cursor) {
        ArrayList<LiveStreamCategoryIdDBModel> categories = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                categories.add(new LiveStreamCategoryIdDBModel(cursor.getString(0), cursor.getString(1), cursor.getInt(2)));
            }
        } finally {
            cursor.close();
        }
        return categories;
    }

    public static ArrayList<String> readNames(Cursor cursor) {
        ArrayList<String> names = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return names;
    }
}
