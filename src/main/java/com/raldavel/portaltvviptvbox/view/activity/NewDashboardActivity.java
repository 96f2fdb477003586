/*
 * Dashboard with three buttons. Live TV and Radio open the same family of live screens with a
 * different "radio" extra, and Settings opens SettingsActivity. Which live screen class starts
 * depends on the player stored in AppSettings and on whether the device reports a television UI
 * mode.
 */
package com.raldavel.portaltvviptvbox.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.raldavel.portaltvviptvbox.R;
import com.raldavel.portaltvviptvbox.view.demo.NSTEXOPlayerSkyActivity;
import com.raldavel.portaltvviptvbox.view.demo.NSTEXOPlayerSkyTvActivity;
import com.raldavel.portaltvviptvbox.view.ijkplayer.activities.NSTIJKPlayerSkyActivity;
import com.raldavel.portaltvviptvbox.view.ijkplayer.activities.NSTIJKPlayerSkyTvActivity;

import settings.AppSettings;
import util.AppConstants;

/**
 * Home screen: Live TV, Radio and Settings.
 */
public class NewDashboardActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_dashboard);
        findViewById(R.id.bt_live_tv).setOnClickListener(this);
        findViewById(R.id.bt_radio).setOnClickListener(this);
        findViewById(R.id.bt_settings).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_live_tv:
                // The extra is passed as a string and the live screen compares it with "true", so
                // "false" selects the live table.
                openLive("false");
                break;
            case R.id.bt_radio:
                openLive("true");
                break;
            case R.id.bt_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
        }
    }

    /**
     * Opens the live screen of the player chosen in Settings, its TV form in TV mode.
     */
    public void openLive(String radio) {
        AppSettings appSettings = new AppSettings(this);
        // The app mode comes from the device's UI mode, not from a stored setting.
        boolean tv = appSettings.getAppMode().equals(AppConstants.TV_MODE);
        Class<?> screen;
        // Any stored value other than PLAYER_EXO, including the IJK default, leads to the IJK
        // screens. Example: EXO chosen on a television gives NSTEXOPlayerSkyTvActivity.
        if (appSettings.getLivePlayer().equals(AppSettings.PLAYER_EXO)) {
            screen = tv ? NSTEXOPlayerSkyTvActivity.class : NSTEXOPlayerSkyActivity.class;
        } else {
            screen = tv ? NSTIJKPlayerSkyTvActivity.class : NSTIJKPlayerSkyActivity.class;
        }
        startActivity(new Intent(this, screen).putExtra("radio", radio));
    }
}
