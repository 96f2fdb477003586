/*
 * Exercises the playlist import in three ways: a reload from the theme screen's menu after the
 * served m3u has grown, a reload while the provider is unreachable, and the m3u parser on its own.
 * Both reload tests first log in so that a playlist and its rows exist. They then trigger the
 * reload, run the queued tasks and check the toast and the database counts.
 */
package com.raldavel.portaltvviptvbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.raldavel.portaltvviptvbox.model.database.DatabaseHandler;
import com.raldavel.portaltvviptvbox.model.database.LiveStreamDBHandler;
import com.raldavel.portaltvviptvbox.model.database.SharepreferenceDBHandler;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class ImportTest extends AppTest {
    @Test
    public void reloadFromThemeMenuFollowsChangedPlaylist() throws Exception {
        // Login imports the original file, giving 4 channels (3 of them live) and 3 VOD items. The
        // two appended entries add one live stream and one movie, so the reload expects 5
        // channels, 4 live, 4 VOD and 9 rows in all.
        login(url + "/playlist.m3u", "demo");
        Files.write(playlist, ("#EXTINF:-1 group-title=\"News\",Late News\nhttp://localhost/live/8.ts\n"
                + "#EXTINF:-1 group-title=\"Movies\",Old Film\nhttp://localhost/movie/9.mp4\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.APPEND);
        SwitchTheme screen = Robolectric.setupActivity(SwitchTheme.class);
        // The menu item opens a confirmation dialog, and the reload is started from that dialog's
        // positive button.
        shadowOf(screen).clickMenuItem(R.id.menu_load_channels_vod);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runTasks();
        // Interrupts the screen's clock so it does not keep running after the test.
        screen.clock.interrupt();
        assertEquals("Loaded 5 channels and 4 VOD items", ShadowToast.getTextOfLatestToast());
        LiveStreamDBHandler streams = new LiveStreamDBHandler(app());
        assertEquals(4, streams.countStreamsByType("live"));
        assertEquals(9, streams.countAllStreams());
    }

    @Test
    public void reloadWithServerDownKeepsRows() {
        // The bare url logs in through the provider API, giving 3 live rows. Stopping the server
        // makes the reload's requests fail.
        login(url, "demo");
        server.stop(0);
        CommonUtils.reloadChannelsAndVod(app());
        runTasks();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Loading failed: "));
        // The failed reload must leave the existing rows in place, still 3 live rows for the
        // current playlist id.
        assertEquals(3, new DatabaseHandler(app()).countStreams(DatabaseHandler.TABLE_LIVE, SharepreferenceDBHandler.getPlaylistId(app())));
    }

    @Test
    public void parserReadsNamesGroupsAndTypes() {
        // The input mixes several cases: commas inside quoted attributes and in the name, an entry
        // with no group-title, CRLF line endings, option and blank lines between an EXTINF and its
        // URL, and a trailing URL with no EXTINF. That trailing URL must yield no entry, which
        // leaves 4.
        List<ContentValues> entries = CommonUtils.parseM3u("#EXTM3U\n"
                + "#EXTINF:-1 tvg-name=\"a,b\" group-title=\"Films, old\",Name, with comma\nhttp://h/movie/1.mp4\n"
                + "#EXTINF:-1,No group\r\nhttp://h/series/2.mp4\n"
                + "#EXTINF:-1 group-title=\"R\",Radio One\n#EXTVLCOPT:x\n\nhttp://h/radio/3.mp3\n"
                + "#EXTINF:-1,Live One\nhttp://h/4.ts\nhttp://h/stray.ts\n");
        assertEquals(4, entries.size());
        // The display name keeps its own commas, while commas inside quoted attribute values do
        // not split it.
        assertEquals("Name, with comma", entries.get(0).getAsString("name"));
        assertEquals("Films, old", entries.get(0).getAsString("category"));
        assertEquals("", entries.get(1).getAsString("category"));
        assertEquals("http://h/radio/3.mp3", entries.get(2).getAsString("url"));
        // The type follows the URL path: /movie/ and /series/ give their own types, /radio/ gives
        // radio_streams, and any other path gives live.
        String[] types = {"movie", "series", "radio_streams", "live"};
        for (int i = 0; i < 4; i++) {
            assertEquals(types[i], entries.get(i).getAsString("type"));
        }
    }
}
