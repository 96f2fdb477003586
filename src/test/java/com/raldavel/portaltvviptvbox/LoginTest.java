/*
 * Tests the login screen against the local provider through AppTest.login(). An empty password or
 * a wrong password is refused with a toast and leaves no saved username, playlist type or started
 * activity. Logging in with an m3u URL or through the provider API imports streams, opens the
 * dashboard and records the playlist type. The tests also check that a remembered login skips
 * straight to the dashboard and that logging back in to an account reuses its playlist id.
 */
package com.raldavel.portaltvviptvbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.raldavel.portaltvviptvbox.model.database.DatabaseHandler;
import com.raldavel.portaltvviptvbox.model.database.LiveStreamDBHandler;
import com.raldavel.portaltvviptvbox.model.database.SharepreferenceDBHandler;
import com.raldavel.portaltvviptvbox.view.activity.LoginActivity;
import com.raldavel.portaltvviptvbox.view.activity.NewDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import util.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {
    /**
     * A refused login must leave no trace: no username in loginPrefs, an empty playlist type and
     * no activity launched.
     */
    void assertNothingStored(LoginActivity login) {
        assertEquals("", app().getSharedPreferences("loginPrefs", 0).getString("username", ""));
        assertEquals("", SharepreferenceDBHandler.getPlaylistType(app()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefused() {
        // Only the password is empty; login() fills in the address and the username.
        LoginActivity login = login(url + "/playlist.m3u", "");
        assertEquals(login.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
        assertNothingStored(login);
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = login(url, "wrong");
        // The provider's rejection appears as the error text after the prefix "Loading failed: ".
        assertEquals("Loading failed: wrong username or password", ShadowToast.getTextOfLatestToast());
        assertNothingStored(login);
    }

    @Test
    public void m3uLoginImportsOpensDashboardAndIsRemembered() {
        LoginActivity login = login(url + "/playlist.m3u", "demo");
        // The m3u file yields 4 channels, 3 of them live, and 3 VOD items.
        assertEquals("Loaded 4 channels and 3 VOD items", ShadowToast.getTextOfLatestToast());
        started(login, NewDashboardActivity.class);
        assertEquals("m3u", SharepreferenceDBHandler.getPlaylistType(app()));
        assertEquals(3, new LiveStreamDBHandler(app()).countStreamsByType("live"));

        // Once the login is remembered, a newly created login screen forwards to the dashboard and
        // finishes itself.
        LoginActivity restarted = Robolectric.setupActivity(LoginActivity.class);
        started(restarted, NewDashboardActivity.class);
        assertTrue(restarted.isFinishing());
    }

    @Test
    public void providerLoginImportsEachTable() {
        // A URL without the playlist file path logs in through the provider API and records the
        // type api.
        started(login(url, "demo"), NewDashboardActivity.class);
        assertEquals("api", SharepreferenceDBHandler.getPlaylistType(app()));
        int id = SharepreferenceDBHandler.getPlaylistId(app());
        DatabaseHandler db = new DatabaseHandler(app());
        // Rows are counted for this playlist id in each table: 3 live, 1 radio and 3 VOD.
        assertEquals(3, db.countStreams(DatabaseHandler.TABLE_LIVE, id));
        assertEquals(1, db.countStreams(DatabaseHandler.TABLE_RADIO_STREAMS, id));
        assertEquals(3, db.countStreams(DatabaseHandler.TABLE_VOD, id));
    }

    @Test
    public void eachAccountKeepsItsPlaylistId() {
        login(url + "/playlist.m3u", "demo");
        int m3u = SharepreferenceDBHandler.getPlaylistId(app());
        CommonUtils.logoutUser(app());
        login(url, "demo");
        int api = SharepreferenceDBHandler.getPlaylistId(app());
        CommonUtils.logoutUser(app());
        login(url + "/playlist.m3u", "demo");
        // The two accounts get different ids, and logging back in to the m3u account finds the id
        // it had before instead of creating a new one.
        assertNotEquals(m3u, api);
        assertEquals(m3u, SharepreferenceDBHandler.getPlaylistId(app()));
    }
}
