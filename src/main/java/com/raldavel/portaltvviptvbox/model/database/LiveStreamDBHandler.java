/*
 * SQLite store for M3U playlists: one table of entries tagged by playlist_id and by type. Imports
 * write through replaceStreams with an explicit id. Every read filters by the playlist id
 * currently stored in SharepreferenceDBHandler, so reads follow whichever playlist was made
 * current last. Row reading is shared with DatabaseHandler through its static readCategories and
 * readNames.
 */
package com.raldavel.portaltvviptvbox.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raldavel.portaltvviptvbox.model.LiveStreamCategoryIdDBModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Entries of M3U playlists: name, URL, group (the category) and type ("live", "radio_streams",
 * "movie" or "series"). Counts and lists cover the current playlist.
 */
public class LiveStreamDBHandler extends SQLiteOpenHelper {
    public static final String TABLE_M3U_STREAMS = "m3u_streams";

    public Context context;

    public LiveStreamDBHandler(Context context) {
        super(context, "m3u_streams.db", null, 1);
        // Kept for currentPlaylist, which reads the preferences again on every call.
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_M3U_STREAMS + " (playlist_id INTEGER, name TEXT, url TEXT, category TEXT, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public String currentPlaylist() {
        return String.valueOf(SharepreferenceDBHandler.getPlaylistId(context));
    }

    public int countStreamsByType(String type) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_M3U_STREAMS,
                "playlist_id = ? AND type = ?", new String[]{currentPlaylist(), type});
    }

    public int countAllStreams() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_M3U_STREAMS,
                "playlist_id = ?", new String[]{currentPlaylist()});
    }

    /**
     * Takes the id as a parameter because LoginActivity imports before it makes the playlist
     * current. replaceTables deletes this playlist's old entries and inserts the new ones in one
     * transaction.
     */
    public void replaceStreams(int playlistId, List<ContentValues> streams) {
        DatabaseHandler.replaceTables(getWritableDatabase(), playlistId, Collections.singletonMap(TABLE_M3U_STREAMS, streams));
    }

    /**
     * The groups of the type's entries, in playlist order, with their entry counts. A group's
     * name is its id.
     */
    public ArrayList<LiveStreamCategoryIdDBModel> getCategories(String type) {
        // category is selected twice so that readCategories, which reads by position, gets it as
        // both id and name. The live screen passes "live" or "radio_streams", the same strings
        // streamType gives M3U entries. Entries without a group-title have category "" and form
        // one group with an empty name.
        return DatabaseHandler.readCategories(getReadableDatabase().rawQuery("SELECT category, category, COUNT(*) FROM "
                + TABLE_M3U_STREAMS + " WHERE playlist_id = ? AND type = ? GROUP BY category ORDER BY MIN(rowid)",
                new String[]{currentPlaylist(), type}));
    }

    /**
     * Names of the type's entries in the group, or of all of them for group "-1".
     */
    public ArrayList<String> getStreamNames(String type, String category) {
        // "-1" matches the All row's id and drops the group filter; rowid order keeps the order of
        // the playlist file.
        if (category.equals("-1")) {
            return DatabaseHandler.readNames(getReadableDatabase().rawQuery("SELECT name FROM " + TABLE_M3U_STREAMS
                    + " WHERE playlist_id = ? AND type = ? ORDER BY rowid", new String[]{currentPlaylist(), type}));
        }
        return DatabaseHandler.readNames(getReadableDatabase().rawQuery("SELECT name FROM " + TABLE_M3U_STREAMS
                + " WHERE playlist_id = ? AND type = ? AND category = ? ORDER BY rowid", new String[]{currentPlaylist(), type, category}));
    }
}
