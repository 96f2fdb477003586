package com.raldavel.portaltvviptvbox.model.database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The current playlist's type ("m3u" or "api") and id, kept in shared preferences. Each account
 * (server URL and username) keeps the id it was first given.
 */
public class SharepreferenceDBHandler {
    public static final String PLAYLIST_TYPE_M3U = "m3u";
    public static final String PLAYLIST_TYPE_API = "api";

    public static SharedPreferences current(Context context) {
        return context.getSharedPreferences("currentPlaylist", Context.MODE_PRIVATE);
    }

    public static SharedPreferences accounts(Context context) {
        return context.getSharedPreferences("playlistIds", Context.MODE_PRIVATE);
    }

    public static String getPlaylistType(Context context) {
        return current(context).getString("playlistType", "");
    }

    public static int getPlaylistId(Context context) {
        return current(context).getInt("playlistId", 0);
    }

    /**
     * The id of this account's playlist: the one it was given before, else the next free one.
     */
    public static int getPlaylistIdFor(Context context, String account) {
        SharedPreferences ids = accounts(context);
        return ids.getInt(account, ids.getAll().size() + 1);
    }

    /**
     * Makes the account's playlist the current one and keeps its id for the account.
     */
    public static void setPlaylist(Context context, String account, String type, int playlistId) {
        accounts(context).edit().putInt(account, playlistId).commit();
        current(context).edit().putString("playlistType", type).putInt("playlistId", playlistId).commit();
    }
}
