/*
 * Connects a SwitchTheme instance to its views. The constructor looks up each id in the source
 * view, casts it to the expected type and stores it in the activity's public fields. It also
 * attaches debouncing click listeners to the save and back buttons that forward to onViewClicked.
 * unbind reverses this exactly once: it nulls every field and detaches both listeners.
 */
package com.raldavel.portaltvviptvbox;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

public class SwitchTheme_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as its "already unbound" marker.
   */
  public SwitchTheme target;

  /**
   * Kept so unbind can remove the click listener even after the activity's own field is nulled.
   */
  public View btSaveChangesView;

  public View btnBackPlayerselectionView;

  public SwitchTheme_ViewBinding(final SwitchTheme target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the description
    // string names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarToolbar = Utils.findRequiredViewAsType(source, R.id.appbar_toolbar, "field 'appbarToolbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_save_changes, "field 'btSaveChanges' and method 'onViewClicked'");
    target.btSaveChanges = Utils.castView(view, R.id.bt_save_changes, "field 'btSaveChanges'", Button.class);
    btSaveChangesView = view;
    // Repeated clicks that arrive before the debounce reset runs are dropped, so a fast double tap
    // on Save calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_playerselection, "field 'btnBackPlayerselection' and method 'onViewClicked'");
    target.btnBackPlayerselection = Utils.castView(view, R.id.btn_back_playerselection, "field 'btnBackPlayerselection'", Button.class);
    btnBackPlayerselectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rgRadio = Utils.findRequiredViewAsType(source, R.id.rg_radio, "field 'rgRadio'", RadioGroup.class);
    target.rb_theme_two = Utils.findRequiredViewAsType(source, R.id.rb_themetwo, "field 'rb_theme_two'", RadioButton.class);
    target.rb_theme_three = Utils.findRequiredViewAsType(source, R.id.rb_theme_three, "field 'rb_theme_three'", RadioButton.class);
    target.rb_theme_four = Utils.findRequiredViewAsType(source, R.id.rb_theme_four, "field 'rb_theme_four'", RadioButton.class);
    target.rbDefault = Utils.findRequiredViewAsType(source, R.id.rb_default, "field 'rbDefault'", RadioButton.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SwitchTheme target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches any later call.
    this.target = null;

    target.toolbar = null;
    target.appbarToolbar = null;
    target.btSaveChanges = null;
    target.btnBackPlayerselection = null;
    target.rgRadio = null;
    target.rb_theme_two = null;
    target.rb_theme_three = null;
    target.rb_theme_four = null;
    target.rbDefault = null;
    target.date = null;
    target.time = null;
    target.logo = null;

    // Detaching the listeners drops the views' references back to the activity through the
    // anonymous listener classes.
    btSaveChangesView.setOnClickListener(null);
    btSaveChangesView = null;
    btnBackPlayerselectionView.setOnClickListener(null);
    btnBackPlayerselectionView = null;
  }
}
