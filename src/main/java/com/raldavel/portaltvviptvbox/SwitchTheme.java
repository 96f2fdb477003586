/*
 * Lets the user pick one of four themes and saves the choice under the "allowedtheme" key of the
 * "allowedtheme" preferences file. The same value is read back on start to preselect a radio
 * button and to pick the toolbar background. onCreate chooses a TV or phone layout, binds the
 * views, wires the focus animations and then reads the stored theme. A ClockUpdater thread pushes
 * time and date text to the UI once a second; it is started in onCreate or onResume and
 * interrupted in onPause. Saving writes both the preference and the static
 * AppConstants.selectedTheme, then relaunches the dashboard.
 */
package com.raldavel.portaltvviptvbox;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.raldavel.portaltvviptvbox.model.database.DatabaseUpdatedStatusDBModel;
import com.raldavel.portaltvviptvbox.model.database.LiveStreamDBHandler;
import com.raldavel.portaltvviptvbox.view.activity.LoginActivity;
import com.raldavel.portaltvviptvbox.view.activity.NewDashboardActivity;
import com.raldavel.portaltvviptvbox.view.activity.SettingsActivity;

import java.util.Calendar;

import util.AppConstants;
import util.CommonUtils;
import settings.AppSettings;

public class SwitchTheme extends AppCompatActivity implements View.OnClickListener {
    /**
     * Assigned to this activity at the start of onCreate and again in selectCurrentTheme; the
     * anonymous listeners read it through the static getContext helper.
     */
    public Context context;

    @BindView(R.id.appbar_toolbar)
    public AppBarLayout appbarToolbar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.bt_save_changes)
    public Button btSaveChanges;
    @BindView(R.id.btn_back_playerselection)
    public Button btnBackPlayerselection;
    @BindView(R.id.rg_radio)
    public RadioGroup rgRadio;
    @BindView(R.id.rb_themetwo)
    public RadioButton rb_theme_two;
    @BindView(R.id.rb_theme_three)
    public RadioButton rb_theme_three;
    @BindView(R.id.rb_theme_four)
    public RadioButton rb_theme_four;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.logo)
    public ImageView logo;
    @BindView(R.id.rb_default)
    public RadioButton rbDefault;

    public LiveStreamDBHandler liveStreamDBHandler;
    /**
     * Holds the "allowedtheme" file read in onCreate. The separate prefs field is reassigned to
     * either the "allowedtheme" or the "loginPrefs" file, so what prefs points at depends on which
     * method ran last.
     */
    public SharedPreferences themePrefs;
    public String selectedTheme;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;

    public AppSettings appSettings;
    public DatabaseUpdatedStatusDBModel databaseUpdateStatus = new DatabaseUpdatedStatusDBModel();
    public DatabaseUpdatedStatusDBModel secondaryUpdateStatus = new DatabaseUpdatedStatusDBModel();

    public String currentTime = "";
    public String passedDate = "";
    /**
     * The running clock thread. Both start sites check isAlive first, so onCreate followed by
     * onResume leaves only one ClockUpdater running.
     */
    public Thread clock;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the fade pair applies to the transition that closes
        // this screen.
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
    }


    @Override
    public void onClick(View v) {
        // Only the header title id is handled; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_header_title:
                startActivity(new Intent(this, NewDashboardActivity.class));
                overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before anything else so AppSettings and the helpers called later in onCreate receive
        // a non-null context.
        context = this;
        super.onCreate(savedInstanceState);

        appSettings = new AppSettings(context);

        // The device type picks the layout. Both layouts must contain every id bound below,
        // because the binding's required-view lookups throw when an id is missing.
        if (appSettings.getDeviceType().equals(AppConstants.DEVICE_TYPE_TV)) {
            setContentView(R.layout.activity_switch_theme_tv);
        }else {
            setContentView(R.layout.activity_switch_theme);
        }

        // Must follow setContentView, and must precede setupFocusListeners and selectCurrentTheme,
        // which dereference the bound fields.
        ButterKnife.bind(this);

        setupFocusListeners();

        applyTransparentStatusBar();

        setSupportActionBar(findViewById(R.id.toolbar));


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Reads the same preference with an empty default and checks the matching radio button.
        // Any value that equals none of theme2, theme3 or theme4, including a missing one, checks
        // rbDefault.
        selectCurrentTheme();

        themePrefs = context.getSharedPreferences
                ("allowedtheme", Context.MODE_PRIVATE);
        // Falls back to the literal "default". If the stored text equals none of the four theme
        // strings, no branch runs and the toolbar keeps the background from the layout.
        selectedTheme = themePrefs.getString("allowedtheme", "default");

        if (selectedTheme.equals(getResources().getString(R.string.default_theme))) {
            appbarToolbar.setBackgroundResource(R.drawable.splash_new_background_theme_125);

        } else if (selectedTheme.equals(getResources().getString(R.string.theme2))) {
            appbarToolbar.setBackgroundResource(R.drawable.splash_new_bg_theme_108);

        } else if (selectedTheme.equals(getResources().getString(R.string.theme3))) {
            appbarToolbar.setBackgroundResource(R.drawable.splash_new_bg_theme_48);

        } else if (selectedTheme.equals(getResources().getString(R.string.theme4))) {
            appbarToolbar.setBackgroundResource(R.drawable.dashboard_background_customtheme);
        }

        // Starts the once-a-second clock so the date and time views are filled while the screen is
        // visible.
        if (clock == null || !clock.isAlive()) {
            clock = new Thread(new ClockUpdater());
            clock.start();
        }

        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logo taps are handed to CommonUtils with this activity's context.
                CommonUtils.handleLogoClick(getContext(SwitchTheme.this));
            }
        });

    }



    /**
     * Static accessor used from anonymous inner classes to reach the activity's context field.
     */
    public static Context getContext(SwitchTheme switchTheme) {
        return switchTheme.context;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflates the menu straight into the bound toolbar rather than into the passed Menu. If
        // actionBarSize does not resolve in the theme, actionBarHeight stays at 0.
        toolbar.inflateMenu(R.menu.menu_text_icon);
        int actionBarHeight = 0;
        final TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        // Center the action menu vertically inside the toolbar
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ActionMenuView) {
                // Only ActionMenuView children are touched. Their params are cast to
                // Toolbar.LayoutParams so the gravity field can be set.
                Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) toolbar.getChildAt(i).getLayoutParams();
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
            }
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The ids are tested with separate ifs, but they are distinct, so at most one branch runs;
        // every path still returns super's result.
        int id = item.getItemId();
        if (id == R.id.nav_home) {


            startActivity(new Intent(this, NewDashboardActivity.class));
            // Finishing here keeps this screen off the back stack behind the dashboard. Settings
            // does not finish, so Back from settings returns here.
            finish();
        }

        if (id == R.id.nav_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        }

        if (id == R.id.action_logout) {
            // Logout happens only after the user confirms; "no" just dismisses the dialog.
            if (context != null) {
                new AlertDialog.Builder(context,R.style.AlertDialogCustom)
                        .setTitle(getResources().getString(R.string.logout_title))
                        .setMessage(getResources().getString(R.string.logout_message))
                        .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                CommonUtils.logoutUser(getContext(SwitchTheme.this));
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }

        }

        // Asks for confirmation before CommonUtils reloads channels and VOD with this activity's
        // context.
        if (id == R.id.menu_load_channels_vod) {
            AlertDialog.Builder mDialogBuilder= new AlertDialog.Builder(SwitchTheme.this);
            mDialogBuilder.setTitle(context.getResources().getString(R.string.confirm_to_refresh));
            mDialogBuilder.setMessage(context.getResources().getString(R.string.do_you_want_toproceed));
            mDialogBuilder.setIcon(R.drawable.questionmark);
            mDialogBuilder.setPositiveButton(context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    CommonUtils.reloadChannelsAndVod(getContext(SwitchTheme.this));
                }
            });

            mDialogBuilder.setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            mDialogBuilder.show();


        }

        // Shows the same yes/no confirmation dialog for the TV guide entry; "no" cancels it.
        if (id == R.id.menu_load_tv_guide) {
            AlertDialog.Builder mDialogBuilder= new AlertDialog.Builder(SwitchTheme.this);
            mDialogBuilder.setTitle(context.getResources().getString(R.string.confirm_to_refresh));
            mDialogBuilder.setMessage(context.getResources().getString(R.string.do_you_want_toproceed));
            mDialogBuilder.setIcon(R.drawable.questionmark);
            mDialogBuilder.setPositiveButton(context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                }
            });

            mDialogBuilder.setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            mDialogBuilder.show();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Interrupting the thread makes ClockUpdater leave its loop, so the views stop updating
        // while paused. Any exception from the interrupt is swallowed.
        try {
            if (clock != null && clock.isAlive()) {
                clock.interrupt();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the clock that onPause interrupted.
        if (clock == null || !clock.isAlive()) {
            clock = new Thread(new ClockUpdater());
            clock.start();
        }
        CommonUtils.onActivityResume(context);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Reads stored credentials. When both username and password are empty, LoginActivity is
        // opened on top without finishing this screen.
        prefs = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        String username = prefs.getString("username", "");
        String password = prefs.getString("password", "");
        if (username.equals("") && password.equals("")) {
            startActivity(new Intent(this, LoginActivity.class));
            overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
        }
    }

    @OnClick({R.id.bt_save_changes, R.id.btn_back_playerselection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save_changes:
                // The theme is matched on the checked button's visible label against the theme
                // string resources. Labels in both layouts must therefore equal those strings, and
                // any other label saves the default theme.
                RadioButton radioButton = findViewById(rgRadio.getCheckedRadioButtonId());
                prefs = getSharedPreferences("allowedtheme", Context.MODE_PRIVATE);
                prefsEditor = prefs.edit();
                if (prefsEditor != null) {
                    if (radioButton.getText().toString().equals(getResources().getString(R.string.theme3))) {
                        AppConstants.selectedTheme = getResources().getString(R.string.theme3);
                        prefsEditor.putString("allowedtheme", getResources().getString(R.string.theme3));
                    } else if (radioButton.getText().toString().equals(getResources().getString(R.string.theme2))) {
                        AppConstants.selectedTheme = getResources().getString(R.string.theme2);
                        prefsEditor.putString("allowedtheme", getResources().getString(R.string.theme2));
                    } else if (radioButton.getText().toString().equals(getResources().getString(R.string.theme4))) {
                        AppConstants.selectedTheme = getResources().getString(R.string.theme4);
                        prefsEditor.putString("allowedtheme", getResources().getString(R.string.theme4));
                    } else {
                        AppConstants.selectedTheme = getResources().getString(R.string.default_theme);
                        prefsEditor.putString("allowedtheme", getResources().getString(R.string.default_theme));
                    }
                    // commit writes synchronously, so the new theme is on disk before the
                    // dashboard, which reads it, is started.
                    prefsEditor.commit();
                    Toast.makeText(this, getResources().getString(R.string.player_setting_save), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getApplicationContext(), NewDashboardActivity.class);
                    startActivity(intent);
                    // finishAffinity closes this activity and those below it in the task, so the
                    // dashboard opens as a fresh start under the new theme.
                    finishAffinity();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.player_setting_error), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_back_playerselection:
                finish();
                break;
        }
    }

    /**
     * Colours the status bar with the primary dark colour.
     */
    public final void applyTransparentStatusBar() {
        // The translucent flag must be cleared and system-bar background drawing enabled, or
        // setStatusBarColor has no visible effect.
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }


    /**
     * Background loop that refreshes the clock until its thread is interrupted.
     */
    public class ClockUpdater implements Runnable {
        public void run() {
            // An interrupt that arrives during sleep throws InterruptedException and clears the
            // flag. Re-setting it in the catch is what makes this condition false and ends the
            // loop. Other exceptions are ignored, so the loop keeps ticking.
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    updateClock();
                    Thread.sleep(1000);
                } catch (InterruptedException ex) {
                    // preserve interruption status
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                }
            }
        }
    }

    public void updateClock() {
        // Posts to the UI thread because the views cannot be touched from the clock thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The date text is formatted from Date.toString output, while the time comes
                    // from CommonUtils using the activity context.
                    String currentTime = Calendar.getInstance().getTime().toString();
                    String formattedTime = CommonUtils.getFormattedTime(getContext(SwitchTheme.this));
                    String formattedDate = CommonUtils.formatDate(currentTime);
                    // Null checks cover ticks that run after unbinding has cleared the view
                    // fields; any formatting exception is swallowed, so one bad tick does not stop
                    // the next.
                    if (time != null)
                        time.setText(formattedTime);
                    if (date != null)
                        date.setText(formattedDate);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Every view is null-checked, so a layout lacking one skips it instead of crashing. Save gets
     * the initial focus here, but selectCurrentTheme runs later in onCreate and makes its own
     * requestFocus call on the checked radio button.
     */
    public final void setupFocusListeners() {
        if (btSaveChanges != null) {
            btSaveChanges.setOnFocusChangeListener(new FocusAnimator(btSaveChanges));
            btSaveChanges.requestFocus();
            btSaveChanges.requestFocusFromTouch();
        }

        if (btnBackPlayerselection != null) {
            btnBackPlayerselection.setOnFocusChangeListener(new FocusAnimator(btnBackPlayerselection));
        }

        if (rb_theme_three != null) {
            rb_theme_three.setOnFocusChangeListener(new FocusAnimator(rb_theme_three));
        }

        if (rb_theme_two != null) {
            rb_theme_two.setOnFocusChangeListener(new FocusAnimator(rb_theme_two));
        }

        if (rbDefault != null) {
            rbDefault.setOnFocusChangeListener(new FocusAnimator(rbDefault));
        }

        if (rb_theme_four != null) {
            rb_theme_four.setOnFocusChangeListener(new FocusAnimator(rb_theme_four));
        }
    }

    /**
     * Focus effects keyed on the view's tag. On focus gain, tag "1" or "2" scales the view to 1.05
     * over 150 ms and swaps in a highlight background. Any other non-null tag only gets the
     * selector background, and an untagged view is left unchanged. On focus loss every view
     * animates back to 1.0, and tags "1" and "2" return to black_button_dark.
     */
    public class FocusAnimator implements View.OnFocusChangeListener {
        /**
         * The view this listener animates; each focusable view gets its own FocusAnimator.
         */
        public final View focusedView;

        public FocusAnimator(View view) {
            focusedView = view;
        }

        @SuppressLint("ResourceType")
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                float scale = hasFocus ? 1.05f : 1.0f; // Increase the scale for focus
                if (focusedView != null && focusedView.getTag() != null && focusedView.getTag().equals("1")) {
                    animateScaleX(scale);
                    animateScaleY(scale);
                    focusedView.setBackgroundResource(R.drawable.back_btn_effect);
                }else if (focusedView != null && focusedView.getTag() != null && focusedView.getTag().equals("2")) {
                    animateScaleX(scale);
                    animateScaleY(scale);
                    focusedView.setBackgroundResource(R.drawable.logout_btn_effect);
                }else {
                    if (focusedView != null && focusedView.getTag() != null) {
                        focusedView.setBackground(getResources().getDrawable(R.drawable.selector_tracks_layout));
                    }
                }
            } else if (!hasFocus) {
                // hasFocus is false in this branch, so scale always resolves to 1.0, restoring
                // normal size.
                float scale = hasFocus ? 1.09f : 1.0f; // Reset to original scale
                animateScaleX(scale);
                animateScaleY(scale);

                if (focusedView != null && focusedView.getTag() != null && focusedView.getTag().equals("1")) {
                    focusedView.setBackgroundResource(R.drawable.black_button_dark);
                }
                else if (focusedView != null && focusedView.getTag() != null && focusedView.getTag().equals("2")) {
                    focusedView.setBackgroundResource(R.drawable.black_button_dark);
                }
            }
        }

        public final void animateScaleX(float scale) {
            // ofFloat with a single value animates from the view's current scaleX, so an
            // interrupted grow or shrink continues smoothly toward the target.
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(focusedView, "scaleX", scale);
            scaleXAnimator.setDuration(150);
            scaleXAnimator.start();
        }

        public final void animateScaleY(float scale) {
            // Same 150 ms animation on the Y axis; started alongside animateScaleX, so both axes
            // scale together.
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(focusedView, "scaleY", scale);
            scaleYAnimator.setDuration(150);
            scaleYAnimator.start();

        }
    }

    public final void selectCurrentTheme() {
        context = this;
        // Re-assigns context and creates the database handler here, because this method runs in
        // onCreate before the later read of the theme preferences.
        liveStreamDBHandler = new LiveStreamDBHandler(context);
        prefs = context.getSharedPreferences("allowedtheme", Context.MODE_PRIVATE);
        // An empty default means a first run has no stored value and falls to the else branch; for
        // example, a stored theme3 string checks and focuses rb_theme_three.
        String currentTheme = prefs.getString("allowedtheme", "");

        if (currentTheme.equals(getResources().getString(R.string.theme3))) {
            rb_theme_three.setChecked(true);
            rb_theme_three.requestFocus();
        } else if (currentTheme.equals(getResources().getString(R.string.theme2))) {
            rb_theme_two.setChecked(true);
            rb_theme_two.requestFocus();
        } else if (currentTheme.equals(getResources().getString(R.string.theme4))) {
            rb_theme_four.setChecked(true);
            rb_theme_four.requestFocus();
        } else {
            rbDefault.setChecked(true);
            rbDefault.requestFocus();
        }
    }
}
