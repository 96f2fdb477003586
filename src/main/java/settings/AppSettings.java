/*
 * Wraps the device configuration and the "appSettings" preferences. Device type and app mode both
 * derive from isTelevision; the live player choice is the only value stored here.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import util.AppConstants;

/**
 * Device facts and the user's app settings.
 */
public class AppSettings {
    public static final String PLAYER_IJK = "ijk";
    public static final String PLAYER_EXO = "exo";

    public Context context;
    public SharedPreferences preferences;

    public AppSettings(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("appSettings", Context.MODE_PRIVATE);
    }

    public boolean isTelevision() {
        // The mask removes night-mode and other bits, leaving only the UI type to compare.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return uiMode == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public String getDeviceType() {
        return isTelevision() ? AppConstants.DEVICE_TYPE_TV : AppConstants.DEVICE_TYPE_MOBILE;
    }

    public String getAppMode() {
        return isTelevision() ? AppConstants.TV_MODE : AppConstants.MOBILE_MODE;
    }

    /**
     * The live player chosen in Settings: PLAYER_IJK (the default) or PLAYER_EXO.
     */
    public String getLivePlayer() {
        // Gives IJK when nothing has been stored yet.
        return preferences.getString("livePlayer", PLAYER_IJK);
    }

    public void setLivePlayer(String player) {
        preferences.edit().putString("livePlayer", player).apply();
    }
}
