/*
 * Checks which screen and extras each dashboard button starts, without logging in. Live TV and
 * radio both open the IJK player screen and differ only in the string extra radio, and settings
 * opens SettingsActivity. Under the television qualifier, with EXO stored as the live player, the
 * live button opens the EXO TV screen instead.
 */
package com.raldavel.portaltvviptvbox;

import static org.junit.Assert.assertEquals;

import com.raldavel.portaltvviptvbox.view.activity.NewDashboardActivity;
import com.raldavel.portaltvviptvbox.view.activity.SettingsActivity;
import com.raldavel.portaltvviptvbox.view.demo.NSTEXOPlayerSkyTvActivity;
import com.raldavel.portaltvviptvbox.view.ijkplayer.activities.NSTIJKPlayerSkyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTest {
    @Test
    public void buttonsOpenLiveRadioAndSettings() {
        NewDashboardActivity dashboard = Robolectric.setupActivity(NewDashboardActivity.class);
        dashboard.findViewById(R.id.bt_live_tv).performClick();
        // The extra is a string, so it is compared with the text "false" or "true" rather than a
        // boolean.
        assertEquals("false", started(dashboard, NSTIJKPlayerSkyActivity.class).getStringExtra("radio"));
        dashboard.findViewById(R.id.bt_radio).performClick();
        assertEquals("true", started(dashboard, NSTIJKPlayerSkyActivity.class).getStringExtra("radio"));
        dashboard.findViewById(R.id.bt_settings).performClick();
        started(dashboard, SettingsActivity.class);
    }

    @Test
    @Config(qualifiers = "television")
    public void tvModeOpensTvScreenOfChosenPlayer() {
        // The player choice is stored before the dashboard is set up, so the choice is already
        // saved when the button is clicked.
        new AppSettings(app()).setLivePlayer(AppSettings.PLAYER_EXO);
        NewDashboardActivity dashboard = Robolectric.setupActivity(NewDashboardActivity.class);
        dashboard.findViewById(R.id.bt_live_tv).performClick();
        started(dashboard, NSTEXOPlayerSkyTvActivity.class);
    }
}
