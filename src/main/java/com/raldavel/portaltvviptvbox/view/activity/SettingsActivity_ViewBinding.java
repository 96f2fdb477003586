/*
 * Connects the settings screen's layout to SettingsActivity. The constructor looks up each view by
 * resource id under a given root and stores it in the activity's fields. It also attaches click
 * listeners that all funnel into the activity's single onViewClicked method. Lookups happen once,
 * in constructor order, and an id that is absent or whose view has the wrong type stops
 * construction with an exception naming the field or method it was for. Each view that gets a
 * listener is also kept in a field of this binding, so unbind can detach the listener after the
 * activity's fields are cleared; unbind succeeds once per binding and throws on a second call.
 */
package com.raldavel.portaltvviptvbox.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.portaltvviptvbox.R;

/**
 * Implements Unbinder so the owner can release every view reference and listener with one call;
 * after unbind the binding cannot be used again.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, non-null from construction until unbind; unbind checks for null here to
   * detect a repeated call.
   */
  public SettingsActivity activity;

  /**
   * The fields from here down hold only the views that get click listeners, so unbind can remove
   * those listeners; views bound without a listener are held only in the activity's fields.
   */
  public View playerCardView;

  public View playerSettingsCardView;

  public View parentalView;

  public View parentalCardView;

  public View epgShiftView;

  public View epgShiftCardView;

  public View streamFormatView;

  public View streamCardView;

  public View timeFormatView;

  public View timeCardView;

  public View automationView;

  public View automationCardView;

  public View generalSettingsView;

  public View multiscreenView;

  public View multiInnerView;

  public View generalSettingsCardView;

  public View playerSettingsView;

  public View appUpdateCardView;

  public View themeCardView;

  public View appUpdateView;

  public View themeView;

  public View rateUsCardView;

  public View speedTestCardView;

  public View rateUsView;

  public View speedTestView;

  public View externalPlayersCardView;

  public View externalPlayerView;

  public View screenTypeCardView;

  public View screenTypeView;

  public View vpnCardView;

  public View vpnView;

  /**
   * Holds the rl_player view, which has no matching field on the activity, so this is the only
   * reference through which its listener can be removed.
   */
  public View playerView;

  /**
   * target receives the bound views and source is the root searched for every id. The parameter is
   * final because each anonymous listener below captures it to call onViewClicked.
   */
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.activity = target;

    // findRequiredViewAsType does the lookup and the cast in one call, so a missing id or a view
    // that is not a Toolbar throws here, before any later binding runs.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Reused scratch reference: for each clickable view it carries the found view into the cast,
    // the field store and the listener setup.
    View view;
    // The description string is used only in the exception message; it names both the field and
    // the click method, so a missing id points back to both uses.
    view = Utils.findRequiredView(source, R.id.cv_player_card_, "field 'rlPlayerCard' and method 'onViewClicked'");
    // castView checks the found view against CardView and throws if the layout gives this id
    // another type. Lookup and cast are separate steps so the same object can also receive the
    // listener below.
    target.rlPlayerCard = Utils.castView(view, R.id.cv_player_card_, "field 'rlPlayerCard'", CardView.class);
    // Kept in addition to target.rlPlayerCard because unbind clears the activity's field first and
    // still needs this view to detach its listener.
    playerCardView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls the same method and passes itself, so onViewClicked has to
        // tell the sources apart, for example by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    // The player selection container is bound with no listener; clicks on it reach onViewClicked
    // only through views that have one, such as the card above.
    target.llPlayer = Utils.findRequiredViewAsType(source, R.id.ll_player_selection, "field 'llPlayer'", LinearLayout.class);
    // Each setting below appears as a CardView plus an inner LinearLayout, and both get the same
    // handler, so onViewClicked can be reached through either id of a pair.
    view = Utils.findRequiredView(source, R.id.cv_player_settings, "field 'cvplayersettingscard' and method 'onViewClicked'");
    target.cvplayersettingscard = Utils.castView(view, R.id.cv_player_settings, "field 'cvplayersettingscard'", CardView.class);
    playerSettingsCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The parental row is cast to LinearLayout and its card below to CardView; changing the
    // expected class here without changing the layout makes construction throw.
    view = Utils.findRequiredView(source, R.id.rl_parental, "field 'rlParental' and method 'onViewClicked'");
    target.rlParental = Utils.castView(view, R.id.rl_parental, "field 'rlParental'", LinearLayout.class);
    parentalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The parental card completes that pair, and its view is stored separately from the row so
    // unbind can detach both listeners.
    view = Utils.findRequiredView(source, R.id.rl_parental_card, "field 'rlParentalCard' and method 'onViewClicked'");
    target.rlParentalCard = Utils.castView(view, R.id.rl_parental_card, "field 'rlParentalCard'", CardView.class);
    parentalCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The EPG shift pair follows the same order of lookup, cast, store and listener. A failed cast
    // throws before the listener is attached.
    view = Utils.findRequiredView(source, R.id.rl_epg_shift, "field 'rlEPGShift' and method 'onViewClicked'");
    target.rlEPGShift = Utils.castView(view, R.id.rl_epg_shift, "field 'rlEPGShift'", LinearLayout.class);
    epgShiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_epg_shift_card, "field 'rlEPGShiftCard' and method 'onViewClicked'");
    target.rlEPGShiftCard = Utils.castView(view, R.id.rl_epg_shift_card, "field 'rlEPGShiftCard'", CardView.class);
    epgShiftCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The stream format row and its card, next, are wired the same way as the pairs above.
    view = Utils.findRequiredView(source, R.id.rl_stream_format, "field 'rlStreamFormat' and method 'onViewClicked'");
    target.rlStreamFormat = Utils.castView(view, R.id.rl_stream_format, "field 'rlStreamFormat'", LinearLayout.class);
    streamFormatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stream_format_card, "field 'rlStreamCard' and method 'onViewClicked'");
    target.rlStreamCard = Utils.castView(view, R.id.rl_stream_format_card, "field 'rlStreamCard'", CardView.class);
    streamCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The time format pair repeats the pattern; nothing in this binding makes the row and card
    // behave differently when clicked.
    view = Utils.findRequiredView(source, R.id.rl_time_format, "field 'rlTimeFormat' and method 'onViewClicked'");
    target.rlTimeFormat = Utils.castView(view, R.id.rl_time_format, "field 'rlTimeFormat'", LinearLayout.class);
    timeFormatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_format_card, "field 'rlTimeCard' and method 'onViewClicked'");
    target.rlTimeCard = Utils.castView(view, R.id.rl_time_format_card, "field 'rlTimeCard'", CardView.class);
    timeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The automation row and card both forward clicks; the matching icon iv_automation is bound
    // later without a listener.
    view = Utils.findRequiredView(source, R.id.rl_automation, "field 'rlAutomation' and method 'onViewClicked'");
    target.rlAutomation = Utils.castView(view, R.id.rl_automation, "field 'rlAutomation'", LinearLayout.class);
    automationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_automation_card, "field 'rlAutomationCard' and method 'onViewClicked'");
    target.rlAutomationCard = Utils.castView(view, R.id.rl_automation_card, "field 'rlAutomationCard'", CardView.class);
    automationCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The general settings row is bound here, but its card comes only after multiscreen and
    // multi_inner. The order affects only which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.rl_general_settings, "field 'rlGeneralSettings' and method 'onViewClicked'");
    target.rlGeneralSettings = Utils.castView(view, R.id.rl_general_settings, "field 'rlGeneralSettings'", LinearLayout.class);
    generalSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // multiscreen and multi_inner follow the same card plus inner layout handling as the rl_ ids.
    view = Utils.findRequiredView(source, R.id.multiscreen, "field 'multiscreen' and method 'onViewClicked'");
    target.multiscreen = Utils.castView(view, R.id.multiscreen, "field 'multiscreen'", CardView.class);
    multiscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.multi_inner, "field 'multi_inner' and method 'onViewClicked'");
    target.multi_inner = Utils.castView(view, R.id.multi_inner, "field 'multi_inner'", LinearLayout.class);
    multiInnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Completes the general settings pair started above, with its own stored view for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.rl_general_settings_card, "field 'rlGeneralSettingsCard' and method 'onViewClicked'");
    target.rlGeneralSettingsCard = Utils.castView(view, R.id.rl_general_settings_card, "field 'rlGeneralSettingsCard'", CardView.class);
    generalSettingsCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // date, time, iv_theme and logo get no listeners, so the binding does not keep them, and
    // unbind only clears the activity's fields for them.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.iv_theme = Utils.findRequiredViewAsType(source, R.id.iv_theme, "field 'iv_theme'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    // The player settings row pairs with cvplayersettingscard bound near the top; both forward
    // clicks.
    view = Utils.findRequiredView(source, R.id.rl_player_settings, "field 'rlPlayerSettings' and method 'onViewClicked'");
    target.rlPlayerSettings = Utils.castView(view, R.id.rl_player_settings, "field 'rlPlayerSettings'", LinearLayout.class);
    playerSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The app update card is bound before its inner layout, with the theme card between them; each
    // view still gets its own listener.
    view = Utils.findRequiredView(source, R.id.card_app_update, "field 'cardAppUpdate' and method 'onViewClicked'");
    target.cardAppUpdate = Utils.castView(view, R.id.card_app_update, "field 'cardAppUpdate'", CardView.class);
    appUpdateCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_theme, "field 'card_theme' and method 'onViewClicked'");
    target.card_theme = Utils.castView(view, R.id.card_theme, "field 'card_theme'", CardView.class);
    themeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The app update row pairs with cardAppUpdate above. Like the others, it is stored so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.ll_app_update, "field 'llAppUpdate' and method 'onViewClicked'");
    target.llAppUpdate = Utils.castView(view, R.id.ll_app_update, "field 'llAppUpdate'", LinearLayout.class);
    appUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_theme, "field 'll_theme' and method 'onViewClicked'");
    target.ll_theme = Utils.castView(view, R.id.ll_theme, "field 'll_theme'", LinearLayout.class);
    themeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The rate us and speed test views are bound interleaved (card, card, layout, layout); the
    // order does not change how clicks are handled.
    view = Utils.findRequiredView(source, R.id.card_Rateus, "field 'cardRateus' and method 'onViewClicked'");
    target.cardRateus = Utils.castView(view, R.id.card_Rateus, "field 'cardRateus'", CardView.class);
    rateUsCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.speedtest, "field 'speedtest' and method 'onViewClicked'");
    target.speedtest = Utils.castView(view, R.id.speedtest, "field 'speedtest'", CardView.class);
    speedTestCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Rateus, "field 'll_Rateus' and method 'onViewClicked'");
    target.ll_Rateus = Utils.castView(view, R.id.ll_Rateus, "field 'll_Rateus'", LinearLayout.class);
    rateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The speed_test layout is stored in speedTestView, while the speedtest card above is stored
    // in speedTestCardView; the two ids differ only by the underscore.
    view = Utils.findRequiredView(source, R.id.speed_test, "field 'speed_test' and method 'onViewClicked'");
    target.speed_test = Utils.castView(view, R.id.speed_test, "field 'speed_test'", LinearLayout.class);
    speedTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The external players card and the layout after it both forward to onViewClicked.
    view = Utils.findRequiredView(source, R.id.cv_external_players, "field 'cvExteranlPlayers' and method 'onViewClicked'");
    target.cvExteranlPlayers = Utils.castView(view, R.id.cv_external_players, "field 'cvExteranlPlayers'", CardView.class);
    externalPlayersCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_external_player, "field 'llExternalPlayer' and method 'onViewClicked'");
    target.llExternalPlayer = Utils.castView(view, R.id.ll_external_player, "field 'llExternalPlayer'", LinearLayout.class);
    externalPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The screen type card and layout are clickable, while the iv_screenType icon after them is
    // bound without a listener.
    view = Utils.findRequiredView(source, R.id.card_screenType, "field 'card_screenType' and method 'onViewClicked'");
    target.card_screenType = Utils.castView(view, R.id.card_screenType, "field 'card_screenType'", CardView.class);
    screenTypeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screenType, "field 'll_screenType' and method 'onViewClicked'");
    target.ll_screenType = Utils.castView(view, R.id.ll_screenType, "field 'll_screenType'", LinearLayout.class);
    screenTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_screenType = Utils.findRequiredViewAsType(source, R.id.iv_screenType, "field 'iv_screenType'", ImageView.class);
    // The backup and restore card, layout and icon are bound without listeners, so this binding
    // routes none of their clicks to onViewClicked; unbind only clears their activity fields.
    target.card_backup_restore = Utils.findRequiredViewAsType(source, R.id.card_backup_restore, "field 'card_backup_restore'", CardView.class);
    target.ll_backup_restore = Utils.findRequiredViewAsType(source, R.id.ll_backup_restore, "field 'll_backup_restore'", LinearLayout.class);
    target.iv_backup_restore = Utils.findRequiredViewAsType(source, R.id.iv_backup_restore, "field 'iv_backup_restore'", ImageView.class);
    // The VPN card and layout are the last pair that both store a field on the activity and get a
    // listener.
    view = Utils.findRequiredView(source, R.id.cv_vpn, "field 'cv_vpn' and method 'onViewClicked'");
    target.cv_vpn = Utils.castView(view, R.id.cv_vpn, "field 'cv_vpn'", CardView.class);
    vpnCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vpn, "field 'll_vpn' and method 'onViewClicked'");
    target.ll_vpn = Utils.castView(view, R.id.ll_vpn, "field 'll_vpn'", LinearLayout.class);
    vpnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A run of icon and background lookups with no listeners; each still throws if its id is
    // missing or the view is not the stated type.
    target.iv_back_button = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'iv_back_button'", ImageView.class);
    target.iv_general_settings = Utils.findRequiredViewAsType(source, R.id.iv_general_settings, "field 'iv_general_settings'", ImageView.class);
    target.iv_epg_shift = Utils.findRequiredViewAsType(source, R.id.iv_epg_shift, "field 'iv_epg_shift'", ImageView.class);
    target.iv_stream_format = Utils.findRequiredViewAsType(source, R.id.iv_stream_format, "field 'iv_stream_format'", ImageView.class);
    target.iv_automation = Utils.findRequiredViewAsType(source, R.id.iv_automation, "field 'iv_automation'", ImageView.class);
    target.iv_time_format = Utils.findRequiredViewAsType(source, R.id.iv_time_format, "field 'iv_time_format'", ImageView.class);
    target.iv_parental = Utils.findRequiredViewAsType(source, R.id.iv_parental, "field 'iv_parental'", ImageView.class);
    target.iv_player_selection = Utils.findRequiredViewAsType(source, R.id.iv_player_selection, "field 'iv_player_selection'", ImageView.class);
    target.iv_player_settings = Utils.findRequiredViewAsType(source, R.id.iv_player_settings, "field 'iv_player_settings'", ImageView.class);
    target.iv_external_player = Utils.findRequiredViewAsType(source, R.id.iv_external_player, "field 'iv_external_player'", ImageView.class);
    target.iv_multi_inner = Utils.findRequiredViewAsType(source, R.id.iv_multi_inner, "field 'iv_multi_inner'", ImageView.class);
    target.iv_speed_test = Utils.findRequiredViewAsType(source, R.id.iv_speed_test, "field 'iv_speed_test'", ImageView.class);
    target.iv_vpn = Utils.findRequiredViewAsType(source, R.id.iv_vpn, "field 'iv_vpn'", ImageView.class);
    target.iv_Rateus = Utils.findRequiredViewAsType(source, R.id.iv_Rateus, "field 'iv_Rateus'", ImageView.class);
    target.main_bg = Utils.findRequiredViewAsType(source, R.id.main_bg, "field 'main_bg'", LinearLayout.class);
    // The description names only the method because rl_player is looked up for its click alone;
    // the view goes straight into playerView instead of an activity field.
    view = Utils.findRequiredView(source, R.id.rl_player, "method 'onViewClicked'");
    playerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Undoes the constructor. It clears this binding's activity reference, nulls every activity
   * field the constructor assigned, then detaches and drops each listener view.
   */
  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    SettingsActivity target = this.activity;
    if (target == null) {
      // Thrown on a second call, because the first call set activity to null; callers must run
      // unbind only once per binding.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so if a later step throws, a retry is still rejected by the check above.
    this.activity = null;

    // Every activity field the constructor assigned is set to null, including views bound without
    // listeners; the views themselves are left unchanged by this block.
    target.toolbar = null;
    target.rlPlayerCard = null;
    target.llPlayer = null;
    target.cvplayersettingscard = null;
    target.rlParental = null;
    target.rlParentalCard = null;
    target.rlEPGShift = null;
    target.rlEPGShiftCard = null;
    target.rlStreamFormat = null;
    target.rlStreamCard = null;
    target.rlTimeFormat = null;
    target.rlTimeCard = null;
    target.rlAutomation = null;
    target.rlAutomationCard = null;
    target.rlGeneralSettings = null;
    target.multiscreen = null;
    target.multi_inner = null;
    target.rlGeneralSettingsCard = null;
    target.date = null;
    target.time = null;
    target.iv_theme = null;
    target.logo = null;
    target.rlPlayerSettings = null;
    target.cardAppUpdate = null;
    target.card_theme = null;
    target.llAppUpdate = null;
    target.ll_theme = null;
    target.cardRateus = null;
    target.speedtest = null;
    target.ll_Rateus = null;
    target.speed_test = null;
    target.cvExteranlPlayers = null;
    target.llExternalPlayer = null;
    target.card_screenType = null;
    target.ll_screenType = null;
    target.iv_screenType = null;
    target.card_backup_restore = null;
    target.ll_backup_restore = null;
    target.iv_backup_restore = null;
    target.cv_vpn = null;
    target.ll_vpn = null;
    target.iv_back_button = null;
    target.iv_general_settings = null;
    target.iv_epg_shift = null;
    target.iv_stream_format = null;
    target.iv_automation = null;
    target.iv_time_format = null;
    target.iv_parental = null;
    target.iv_player_selection = null;
    target.iv_player_settings = null;
    target.iv_external_player = null;
    target.iv_multi_inner = null;
    target.iv_speed_test = null;
    target.iv_vpn = null;
    target.iv_Rateus = null;
    target.main_bg = null;

    // Each anonymous listener captures the activity, so a listener left on a view would keep the
    // activity reachable from that view. Each listener is removed before its reference is dropped.
    playerCardView.setOnClickListener(null);
    playerCardView = null;
    playerSettingsCardView.setOnClickListener(null);
    playerSettingsCardView = null;
    parentalView.setOnClickListener(null);
    parentalView = null;
    parentalCardView.setOnClickListener(null);
    parentalCardView = null;
    epgShiftView.setOnClickListener(null);
    epgShiftView = null;
    epgShiftCardView.setOnClickListener(null);
    epgShiftCardView = null;
    streamFormatView.setOnClickListener(null);
    streamFormatView = null;
    streamCardView.setOnClickListener(null);
    streamCardView = null;
    timeFormatView.setOnClickListener(null);
    timeFormatView = null;
    timeCardView.setOnClickListener(null);
    timeCardView = null;
    automationView.setOnClickListener(null);
    automationView = null;
    automationCardView.setOnClickListener(null);
    automationCardView = null;
    generalSettingsView.setOnClickListener(null);
    generalSettingsView = null;
    multiscreenView.setOnClickListener(null);
    multiscreenView = null;
    multiInnerView.setOnClickListener(null);
    multiInnerView = null;
    generalSettingsCardView.setOnClickListener(null);
    generalSettingsCardView = null;
    playerSettingsView.setOnClickListener(null);
    playerSettingsView = null;
    appUpdateCardView.setOnClickListener(null);
    appUpdateCardView = null;
    themeCardView.setOnClickListener(null);
    themeCardView = null;
    appUpdateView.setOnClickListener(null);
    appUpdateView = null;
    themeView.setOnClickListener(null);
    themeView = null;
    rateUsCardView.setOnClickListener(null);
    rateUsCardView = null;
    speedTestCardView.setOnClickListener(null);
    speedTestCardView = null;
    rateUsView.setOnClickListener(null);
    rateUsView = null;
    speedTestView.setOnClickListener(null);
    speedTestView = null;
    externalPlayersCardView.setOnClickListener(null);
    externalPlayersCardView = null;
    externalPlayerView.setOnClickListener(null);
    externalPlayerView = null;
    screenTypeCardView.setOnClickListener(null);
    screenTypeCardView = null;
    screenTypeView.setOnClickListener(null);
    screenTypeView = null;
    vpnCardView.setOnClickListener(null);
    vpnCardView = null;
    vpnView.setOnClickListener(null);
    vpnView = null;
    // playerView is detached last. Every one of these fields was set by a completed constructor,
    // because a failed lookup throws before any binding object exists to unbind.
    playerView.setOnClickListener(null);
    playerView = null;
  }
}
