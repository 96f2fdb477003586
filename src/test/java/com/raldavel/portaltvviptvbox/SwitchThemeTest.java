/*
 * Tests the theme screen: its initial state from the stored theme, the TV layout, saving a theme,
 * the header, logo and back buttons, each menu item, and the redirect to login when no credentials
 * are stored. open() writes credentials, and optionally a theme, to shared preferences before
 * creating the activity, and records the activity so stopClocks() can interrupt its clock after
 * the test. confirm() presses the latest dialog's positive button and idles the main looper so the
 * resulting work runs before the assertions.
 */
package com.raldavel.portaltvviptvbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.raldavel.portaltvviptvbox.view.activity.LoginActivity;
import com.raldavel.portaltvviptvbox.view.activity.NewDashboardActivity;
import com.raldavel.portaltvviptvbox.view.activity.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class SwitchThemeTest extends AppTest {
    /**
     * Every screen a test creates is added here, including the one created without open(), so each
     * one's clock is stopped.
     */
    List<SwitchTheme> opened = new ArrayList<>();

    SwitchTheme open(String storedTheme) {
        app().getSharedPreferences("loginPrefs", 0).edit().putString("username", "demo").putString("password", "demo").commit();
        // With null, allowedtheme stays unset and the screen falls back to its default theme.
        if (storedTheme != null) {
            app().getSharedPreferences("allowedtheme", 0).edit().putString("allowedtheme", storedTheme).commit();
        }
        SwitchTheme screen = Robolectric.setupActivity(SwitchTheme.class);
        opened.add(screen);
        return screen;
    }

    @After
    public void stopClocks() {
        for (SwitchTheme screen : opened) {
            screen.clock.interrupt();
        }
    }

    void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithStoredThemeToolbarAndClock() throws Exception {
        SwitchTheme fresh = open(null);
        // With no stored theme, the default radio button is checked and the toolbar uses the
        // theme-125 background.
        assertTrue(fresh.rbDefault.isChecked());
        assertEquals(R.drawable.splash_new_background_theme_125, shadowOf(fresh.appbarToolbar.getBackground()).getCreatedFromResId());

        SwitchTheme stored = open("Theme 3");
        assertTrue(stored.rb_theme_three.isChecked());
        assertEquals(R.drawable.splash_new_bg_theme_48, shadowOf(stored.appbarToolbar.getBackground()).getCreatedFromResId());
        // The time text appears asynchronously, so this polls up to 100 times at 20 ms, idling the
        // main looper so the posted updates can run.
        for (int i = 0; i < 100 && stored.time.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(stored.time.getText().toString().isEmpty());
        // The date must have the shape of a word, a comma, a two-digit day, a word and a
        // four-digit year.
        assertTrue(stored.date.getText().toString().matches("\\w+, \\d\\d \\w+ \\d{4}"));
    }

    @Test
    @Config(qualifiers = "television")
    public void televisionUsesTvLayout() {
        // The television layout arranges the theme radio buttons in a horizontal row.
        assertEquals(RadioGroup.HORIZONTAL, open("Theme 4").rgRadio.getOrientation());
    }

    @Test
    public void saveStoresThemeAndOpensDashboardOnClearedTask() {
        SwitchTheme screen = open(null);
        screen.rb_theme_two.setChecked(true);
        // Saving writes the choice to preferences and to AppConstants.selectedTheme, shows a
        // toast, opens the dashboard and finishes the theme screen.
        screen.btSaveChanges.performClick();
        assertEquals("Theme 2", app().getSharedPreferences("allowedtheme", 0).getString("allowedtheme", ""));
        assertEquals("Theme 2", AppConstants.selectedTheme);
        assertEquals(screen.getString(R.string.player_setting_save), ShadowToast.getTextOfLatestToast());
        started(screen, NewDashboardActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void headerAndLogoOpenDashboardAndBackFinishes() {
        SwitchTheme screen = open(null);
        screen.findViewById(R.id.tv_header_title).performClick();
        started(screen, NewDashboardActivity.class);
        screen.logo.performClick();
        started(screen, NewDashboardActivity.class);
        screen.btnBackPlayerselection.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void menuItems() {
        SwitchTheme screen = open(null);
        shadowOf(screen).clickMenuItem(R.id.nav_settings);
        started(screen, SettingsActivity.class);

        // Loading the TV guide after confirming starts no activity.
        shadowOf(screen).clickMenuItem(R.id.menu_load_tv_guide);
        confirm();
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Logout clears the stored username and opens login with exactly NEW_TASK and CLEAR_TASK,
        // so the new task replaces the current one.
        shadowOf(screen).clickMenuItem(R.id.action_logout);
        confirm();
        assertEquals("", app().getSharedPreferences("loginPrefs", 0).getString("username", ""));
        Intent login = started(screen, LoginActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());

        // Home opens the dashboard and finishes the theme screen.
        shadowOf(screen).clickMenuItem(R.id.nav_home);
        started(screen, NewDashboardActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resumeWithoutCredentialsOpensLogin() {
        // No credentials are stored here, so the screen sends the user to LoginActivity; it is
        // still added to opened so its clock gets stopped.
        SwitchTheme screen = Robolectric.setupActivity(SwitchTheme.class);
        opened.add(screen);
        started(screen, LoginActivity.class);
    }
}
