/*
 * Settings screen that shows the current time and date and reacts to two of its cards. ButterKnife
 * binds the views in onCreate and releases them in onDestroy. The player card opens a
 * single-choice dialog whose pick is written to AppSettings. NewDashboardActivity reads that value
 * the next time it opens a live screen.
 */
package com.raldavel.portaltvviptvbox.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raldavel.portaltvviptvbox.R;
import com.raldavel.portaltvviptvbox.SwitchTheme;

import java.util.Calendar;

import settings.AppSettings;
import util.CommonUtils;

/**
 * Settings: its cards are bound by SettingsActivity_ViewBinding. The theme card opens the theme
 * screen and the player card chooses the live player; the other cards lead to screens that are
 * not part of this app.
 */
public class SettingsActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public CardView rlPlayerCard, cvplayersettingscard, rlParentalCard, rlEPGShiftCard, rlStreamCard, rlTimeCard,
            rlAutomationCard, multiscreen, rlGeneralSettingsCard, cardAppUpdate, card_theme, cardRateus, speedtest,
            cvExteranlPlayers, card_screenType, card_backup_restore, cv_vpn;
    public LinearLayout llPlayer, rlParental, rlEPGShift, rlStreamFormat, rlTimeFormat, rlAutomation, rlGeneralSettings,
            multi_inner, rlPlayerSettings, llAppUpdate, ll_theme, ll_Rateus, speed_test, llExternalPlayer, ll_screenType,
            ll_backup_restore, ll_vpn, main_bg;
    public TextView date, time;
    public ImageView iv_theme, logo, iv_screenType, iv_backup_restore, iv_back_button, iv_general_settings, iv_epg_shift,
            iv_stream_format, iv_automation, iv_time_format, iv_parental, iv_player_selection, iv_player_settings,
            iv_external_player, iv_multi_inner, iv_speed_test, iv_vpn, iv_Rateus;

    public Unbinder unbinder;
    public AppSettings appSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // ButterKnife binds views from the content view, so this call must follow setContentView
        // and come before time and date are used below.
        unbinder = ButterKnife.bind(this);
        appSettings = new AppSettings(this);
        // Both texts are set once and do not update while the screen stays open.
        time.setText(CommonUtils.getFormattedTime(this));
        try {
            // formatDate turns the Date.toString() text back into a Date; if parsing throws, the
            // date view keeps its layout text.
            date.setText(CommonUtils.formatDate(Calendar.getInstance().getTime().toString()));
        } catch (Exception e) {
        }
    }

    public void onViewClicked(View view) {
        // Each setting has both a card id and an inner layout id, and either one triggers the same
        // action; other ids do nothing here.
        switch (view.getId()) {
            case R.id.card_theme:
            case R.id.ll_theme:
                startActivity(new Intent(this, SwitchTheme.class));
                break;
            case R.id.cv_player_card_:
            case R.id.rl_player:
                choosePlayer();
                break;
        }
    }

    /**
     * Lets the user choose the live player: IJK (the default) or EXO.
     */
    public void choosePlayer() {
        // Index 1 is EXO and 0 is IJK, so R.array.live_players must list IJK first and EXO second
        // for the check mark and the saved value to agree.
        int checked = appSettings.getLivePlayer().equals(AppSettings.PLAYER_EXO) ? 1 : 0;
        new AlertDialog.Builder(this)
                .setTitle(R.string.player_selection)
                .setSingleChoiceItems(R.array.live_players, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any index other than 1 saves IJK. apply() updates the in-memory
                        // preferences at once and writes to disk later, so the dashboard sees the
                        // choice immediately.
                        appSettings.setLivePlayer(which == 1 ? AppSettings.PLAYER_EXO : AppSettings.PLAYER_IJK);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        // Releases the bound views before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
