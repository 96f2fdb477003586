/*
 * Tests SettingsActivity as reached from the theme screen's menu. The checks are that all of its
 * cards show and are unbound when it is destroyed, that the theme card opens the theme screen, and
 * that picking the second player in the player dialog changes which screen the dashboard's live
 * button opens. open() saves credentials, starts the theme screen, stops its clock and builds
 * Settings from the intent the menu started.
 */
package com.raldavel.portaltvviptvbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.raldavel.portaltvviptvbox.view.activity.NewDashboardActivity;
import com.raldavel.portaltvviptvbox.view.activity.SettingsActivity;
import com.raldavel.portaltvviptvbox.view.demo.NSTEXOPlayerSkyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {
    /** Opens Settings from the theme screen's menu. */
    ActivityController<SettingsActivity> open() {
        // Credentials must be saved before the theme screen starts, or it opens the login screen
        // instead.
        app().getSharedPreferences("loginPrefs", 0).edit().putString("username", "demo").putString("password", "demo").commit();
        SwitchTheme theme = Robolectric.setupActivity(SwitchTheme.class);
        theme.clock.interrupt();
        shadowOf(theme).clickMenuItem(R.id.nav_settings);
        // Settings is built from the exact intent the theme screen started, so its extras match a
        // real launch.
        return Robolectric.buildActivity(SettingsActivity.class, started(theme, SettingsActivity.class)).setup();
    }

    /**
     * Counts CardViews that are shown, meaning the view and all its ancestors are visible and it
     * is attached, and that have at least one child. It does not look inside a card, so cards
     * nested in a card are not counted.
     */
    static int shownCards(View view) {
        if (view instanceof CardView) {
            return view.isShown() && ((ViewGroup) view).getChildCount() > 0 ? 1 : 0;
        }
        int cards = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            cards += shownCards(((ViewGroup) view).getChildAt(i));
        }
        return cards;
    }

    @Test
    public void bindsEveryCardAndUnbindsOnClose() {
        ActivityController<SettingsActivity> controller = open();
        SettingsActivity settings = controller.get();
        // Any card that is hidden or left empty lowers the count below 17.
        assertEquals(17, shownCards(settings.main_bg));
        controller.destroy();
        // After destroy the ButterKnife bindings are cleared, so the bound field is null and a
        // second unbind throws IllegalStateException.
        assertNull(settings.card_theme);
        assertThrows(IllegalStateException.class, settings.unbinder::unbind);
    }

    @Test
    public void themeCardOpensThemeScreen() {
        SettingsActivity settings = open().get();
        settings.findViewById(R.id.card_theme).performClick();
        started(settings, SwitchTheme.class);
    }

    @Test
    public void playerChoiceDecidesDashboardsLiveScreen() {
        SettingsActivity settings = open().get();
        settings.findViewById(R.id.rl_player).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The first player is checked by default. Picking the second and idling the looper saves
        // the choice before the dashboard is created.
        assertTrue(choices.isItemChecked(0));
        shadowOf(choices).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        NewDashboardActivity dashboard = Robolectric.setupActivity(NewDashboardActivity.class);
        dashboard.findViewById(R.id.bt_live_tv).performClick();
        // The phone EXO screen opens, not the TV one, because no television qualifier is set.
        started(dashboard, NSTEXOPlayerSkyActivity.class);
    }
}
