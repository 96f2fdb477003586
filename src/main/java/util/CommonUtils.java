/*
 * Static helpers used by several screens, chiefly for importing playlists. LoginActivity and
 * reloadChannelsAndVod start ImportTask, whose background step calls importPlaylist. It downloads
 * the source, parses either M3U text with parseM3u and streamType or provider JSON with readRows
 * and readRow, and writes the result through LiveStreamDBHandler.replaceStreams or
 * DatabaseHandler.replacePlaylist. ImportTask then toasts the message on the UI thread and runs
 * the caller's callback only on success. The other helpers format the clock and date, open the
 * dashboard or the login screen, and copy the stored theme into AppConstants.
 */
package util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.raldavel.portaltvviptvbox.R;
import com.raldavel.portaltvviptvbox.model.database.DatabaseHandler;
import com.raldavel.portaltvviptvbox.model.database.LiveStreamDBHandler;
import com.raldavel.portaltvviptvbox.model.database.SharepreferenceDBHandler;
import com.raldavel.portaltvviptvbox.view.activity.LoginActivity;
import com.raldavel.portaltvviptvbox.view.activity.NewDashboardActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers shared by the screens: clock text, navigation, logout and the import of a playlist's
 * channels and VOD.
 */
public class CommonUtils {
    /**
     * The live screen's running channel-list task, cancelled when another category is tapped.
     */
    public static AsyncTask<?, ?, ?> currentTask;

    /**
     * Captures the quoted value after group-title=; a value that contains a quote ends at that
     * quote.
     */
    public static final Pattern GROUP_TITLE = Pattern.compile("group-title=\"([^\"]*)\"");

    public static String getFormattedTime(Context context) {
        // Example: 14:05 shows as "14:05" with the 24-hour setting, otherwise as "02:05 PM", with
        // the AM/PM text depending on the locale.
        String pattern = DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Turns Date.toString() text, such as "Wed Dec 16 12:24:58 UTC 2026", into a readable date.
     */
    public static String formatDate(String dateText) throws ParseException {
        // Parsed with Locale.US because Date.toString() uses English day and month names; the
        // result is formatted in the device locale. Text in any other shape throws ParseException.
        Date date = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(dateText);
        return new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault()).format(date);
    }

    public static void handleLogoClick(Context context) {
        context.startActivity(new Intent(context, NewDashboardActivity.class));
    }

    /**
     * Keeps AppConstants.selectedTheme equal to the stored theme.
     */
    public static void onActivityResume(Context context) {
        // Falls back to the default_theme string when nothing is stored.
        AppConstants.selectedTheme = context.getSharedPreferences("allowedtheme", Context.MODE_PRIVATE)
                .getString("allowedtheme", context.getString(R.string.default_theme));
    }

    public static void logoutUser(Context context) {
        // Clearing loginPrefs makes LoginActivity show its form. Playlist ids and imported rows
        // remain, so logging in to the same account again reuses its id.
        context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit().clear().commit();
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK; combined, they drop the back stack
        // so Back cannot return to the logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Loads the current playlist again, off the UI thread, and toasts the outcome.
     */
    public static void reloadChannelsAndVod(Context context) {
        SharedPreferences login = context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        // Reuses the current type and id, so the import replaces the current playlist's rows; with
        // a null callback only the toast reports the outcome.
        new ImportTask(context, login.getString("url", ""), login.getString("username", ""),
                login.getString("password", ""), SharepreferenceDBHandler.getPlaylistType(context),
                SharepreferenceDBHandler.getPlaylistId(context), null).execute();
    }

    /**
     * Downloads the playlist and replaces its rows. Returns the message on the counts loaded.
     */
    public static String importPlaylist(Context context, String url, String username, String password,
                                        String type, int playlistId) throws Exception {
        int channels;
        int vod;
        if (type.equals(SharepreferenceDBHandler.PLAYLIST_TYPE_M3U)) {
            List<ContentValues> streams = parseM3u(download(url));
            LiveStreamDBHandler handler = new LiveStreamDBHandler(context);
            handler.replaceStreams(playlistId, streams);
            handler.close();
            // Live and radio entries count as channels, and movie and series entries make up the
            // rest. Example: 6 live, 1 radio and 3 movie entries give 7 channels and 3 VOD.
            channels = 0;
            for (ContentValues stream : streams) {
                if (stream.getAsString("type").equals("live") || stream.getAsString("type").equals("radio_streams")) {
                    channels++;
                }
            }
            vod = streams.size() - channels;
        } else {
            String api = url.replaceAll("/+$", "") + "/player_api.php?username=" + URLEncoder.encode(username, "UTF-8")
                    + "&password=" + URLEncoder.encode(password, "UTF-8");
            // A missing user_info or auth throws a JSONException. Either way the failure reaches
            // ImportTask, which shows it.
            if (new JSONObject(download(api)).getJSONObject("user_info").getInt("auth") != 1) {
                throw new Exception(context.getString(R.string.wrong_credentials));
            }
            Map<String, List<ContentValues>> tables = new HashMap<>();
            tables.put(DatabaseHandler.TABLE_CATEGORIES, readRows(download(api + "&action=get_live_categories"), "category_id", "category_name"));
            // Both stream tables are in the map even when no stream lands in them, so
            // replaceTables also clears their old rows.
            tables.put(DatabaseHandler.TABLE_LIVE, new ArrayList<ContentValues>());
            tables.put(DatabaseHandler.TABLE_RADIO_STREAMS, new ArrayList<ContentValues>());
            JSONArray live = new JSONArray(download(api + "&action=get_live_streams"));
            for (int i = 0; i < live.length(); i++) {
                // A stream_type of "radio_streams" sends a stream to the radio table; every other
                // value goes to live.
                tables.get(live.getJSONObject(i).getString("stream_type").equals(DatabaseHandler.TABLE_RADIO_STREAMS)
                        ? DatabaseHandler.TABLE_RADIO_STREAMS : DatabaseHandler.TABLE_LIVE)
                        .add(readRow(live.getJSONObject(i), "stream_id", "name", "category_id"));
            }
            tables.put(DatabaseHandler.TABLE_VOD, readRows(download(api + "&action=get_vod_streams"), "stream_id", "name", "category_id"));
            DatabaseHandler handler = new DatabaseHandler(context);
            handler.replacePlaylist(playlistId, tables);
            handler.close();
            // Counts live and radio streams together.
            channels = live.length();
            vod = tables.get(DatabaseHandler.TABLE_VOD).size();
        }
        return context.getString(R.string.loaded_counts, channels, vod);
    }

    public static List<ContentValues> readRows(String json, String... keys) throws Exception {
        JSONArray array = new JSONArray(json);
        List<ContentValues> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            rows.add(readRow(array.getJSONObject(i), keys));
        }
        return rows;
    }

    /**
     * getString throws when a key is missing, which aborts the whole import before anything is
     * written, since all parsing precedes replacePlaylist.
     */
    public static ContentValues readRow(JSONObject object, String... keys) throws Exception {
        ContentValues row = new ContentValues();
        for (String key : keys) {
            row.put(key, object.getString(key));
        }
        return row;
    }

    /**
     * Reads each #EXTINF entry: its name (after the first comma outside quotes), its group-title as
     * the category, the URL on the next line and the type that URL gives.
     */
    public static List<ContentValues> parseM3u(String playlist) {
        List<ContentValues> entries = new ArrayList<>();
        ContentValues entry = null;
        // Blank lines and other # lines between an #EXTINF and its URL are skipped.
        for (String line : playlist.split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF")) {
                entry = new ContentValues();
                boolean quoted = false;
                int comma = -1;
                // Stops at the first comma found outside quotes. Example: #EXTINF:-1 tvg-name="A,
                // B" group-title="News",Channel One gives name "Channel One" and category "News".
                // Without such a comma, comma stays -1 and the whole line becomes the name.
                for (int i = 0; i < line.length() && comma < 0; i++) {
                    if (line.charAt(i) == '"') quoted = !quoted;
                    else if (line.charAt(i) == ',' && !quoted) comma = i;
                }
                Matcher group = GROUP_TITLE.matcher(line);
                entry.put("name", line.substring(comma + 1).trim());
                // An entry with no group-title gets the empty category, which the M3U store lists
                // as one group.
                entry.put("category", group.find() ? group.group(1) : "");
            } else if (entry != null && !line.isEmpty() && !line.startsWith("#")) {
                // The first non-comment line after an #EXTINF is its URL and closes the entry. A
                // URL with no pending #EXTINF is dropped, and a second #EXTINF before a URL
                // replaces the first.
                entry.put("url", line);
                entry.put("type", streamType(line));
                entries.add(entry);
                entry = null;
            }
        }
        return entries;
    }

    /**
     * The type of a stream by its URL path: /movie/, /series/, /radio/, else live.
     */
    public static String streamType(String url) {
        if (url.contains("/movie/")) return "movie";
        if (url.contains("/series/")) return "series";
        if (url.contains("/radio/")) return "radio_streams";
        return "live";
    }

    public static String download(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // The connect timeout is 10 s and the read timeout 30 s; a timeout raises an IOException
        // that fails the import.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        StringBuilder text = new StringBuilder();
        // getInputStream throws for HTTP error statuses, so an error page is never parsed as data.
        // Every line is re-terminated with '\n', including the last.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                text.append(line).append('\n');
            }
        } finally {
            connection.disconnect();
        }
        return text.toString();
    }

    /**
     * Imports a playlist off the UI thread, toasts how it went and, on success, runs onSuccess.
     */
    public static class ImportTask extends AsyncTask<Void, Void, Boolean> {
        public final Context context;
        public final String url, username, password, type;
        public final int playlistId;
        public final Runnable onSuccess;
        public String message;

        public ImportTask(Context context, String url, String username, String password, String type,
                          int playlistId, Runnable onSuccess) {
            // The application context is kept so the task does not hold on to the activity that
            // started it.
            this.context = context.getApplicationContext();
            this.url = url;
            this.username = username;
            this.password = password;
            this.type = type;
            this.playlistId = playlistId;
            this.onSuccess = onSuccess;
        }

        @Override
        public Boolean doInBackground(Void... params) {
            try {
                message = importPlaylist(context, url, username, password, type, playlistId);
                return true;
            } catch (Exception e) {
                // String.valueOf covers exceptions without a message, which then show as "null".
                message = context.getString(R.string.import_failed, String.valueOf(e.getMessage()));
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean success) {
            // Runs on the UI thread after doInBackground, so the toast and the callback may touch
            // views.
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            if (success && onSuccess != null) {
                onSuccess.run();
            }
        }
    }
}
