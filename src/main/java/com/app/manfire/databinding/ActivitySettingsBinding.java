/*
 * Wraps the activity_settings layout. inflate creates the tree with a RelativeLayout root, and
 * bind resolves fifteen required children into final fields, among them a GridLayout, a Spinner,
 * two Switch widgets and a Button. Lookups run in a fixed sequence inside a labeled block. The
 * first id that cannot be found ends the block, and its resource name is thrown in a
 * NullPointerException, so no binding is ever built with a null field. The fields hold references
 * only; none of the widgets' state, such as switch positions or spinner selection, is read or set
 * here.
 */
package com.app.manfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.manfire.R;

/**
 * Root View in activity_settings.xml: RelativeLayout.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here abc is a LinearLayout, while the abc in the other bindings of this package is a TextView.
   * Each binding resolves ids only within its own root, so the shared name does not clash.
   */
  @NonNull
  public final LinearLayout abc;

  @NonNull
  public final Button btnSavePreferences;

  @NonNull
  public final TextView goback;

  /**
   * This is the platform android.widget.GridLayout, so the layout must declare that class for the
   * lookup's implicit cast to succeed.
   */
  @NonNull
  public final GridLayout gridLayoutCategories;

  @NonNull
  public final TextView headerText1;

  @NonNull
  public final RelativeLayout jj;

  @NonNull
  public final LinearLayout popupswitch;

  @NonNull
  public final Spinner spinnerSubcategories;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final Switch switchAudioVideo;

  @NonNull
  public final Switch switchPopup;

  @NonNull
  public final TextView textViewAudioVideo;

  @NonNull
  public final TextView textViewCategories;

  @NonNull
  public final TextView textViewSubcategory;

  @NonNull
  public final TextView tvSwitchLabel;

  /**
   * Takes views that bind has already found and checked for null. Private so that bind is the only
   * way to build one.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout abc,
      @NonNull Button btnSavePreferences, @NonNull TextView goback,
      @NonNull GridLayout gridLayoutCategories, @NonNull TextView headerText1,
      @NonNull RelativeLayout jj, @NonNull LinearLayout popupswitch,
      @NonNull Spinner spinnerSubcategories, @NonNull TextView subtext,
      @NonNull Switch switchAudioVideo, @NonNull Switch switchPopup,
      @NonNull TextView textViewAudioVideo, @NonNull TextView textViewCategories,
      @NonNull TextView textViewSubcategory, @NonNull TextView tvSwitchLabel) {
    this.rootView = rootView;
    this.abc = abc;
    this.btnSavePreferences = btnSavePreferences;
    this.goback = goback;
    this.gridLayoutCategories = gridLayoutCategories;
    this.headerText1 = headerText1;
    this.jj = jj;
    this.popupswitch = popupswitch;
    this.spinnerSubcategories = spinnerSubcategories;
    this.subtext = subtext;
    this.switchAudioVideo = switchAudioVideo;
    this.switchPopup = switchPopup;
    this.textViewAudioVideo = textViewAudioVideo;
    this.textViewCategories = textViewCategories;
    this.textViewSubcategory = textViewSubcategory;
    this.tvSwitchLabel = tvSwitchLabel;
  }

  /**
   * Returns the RelativeLayout passed to bind, the same instance on each call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, so the inflater returns the new root rather than
    // the parent; parent here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an inflated activity_settings layout. Lookups cover only views beneath
   * rootView, and the closing cast needs rootView to be a RelativeLayout.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the missing view. If abc,
      // btnSavePreferences and goback are found but gridLayoutCategories is not, the exception
      // names gridLayoutCategories.
      id = R.id.abc;
      LinearLayout abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.btnSavePreferences;
      Button btnSavePreferences = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePreferences == null) {
        break missingId;
      }

      id = R.id.goback;
      TextView goback = ViewBindings.findChildViewById(rootView, id);
      if (goback == null) {
        break missingId;
      }

      id = R.id.gridLayoutCategories;
      GridLayout gridLayoutCategories = ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutCategories == null) {
        break missingId;
      }

      id = R.id.header_text1;
      TextView headerText1 = ViewBindings.findChildViewById(rootView, id);
      if (headerText1 == null) {
        break missingId;
      }

      id = R.id.jj;
      RelativeLayout jj = ViewBindings.findChildViewById(rootView, id);
      if (jj == null) {
        break missingId;
      }

      id = R.id.popupswitch;
      LinearLayout popupswitch = ViewBindings.findChildViewById(rootView, id);
      if (popupswitch == null) {
        break missingId;
      }

      id = R.id.spinnerSubcategories;
      // A view with this id whose class is not a Spinner throws ClassCastException on assignment
      // instead of taking the missing-view path.
      Spinner spinnerSubcategories = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubcategories == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.switchAudioVideo;
      Switch switchAudioVideo = ViewBindings.findChildViewById(rootView, id);
      if (switchAudioVideo == null) {
        break missingId;
      }

      id = R.id.switchPopup;
      Switch switchPopup = ViewBindings.findChildViewById(rootView, id);
      if (switchPopup == null) {
        break missingId;
      }

      id = R.id.textViewAudioVideo;
      TextView textViewAudioVideo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAudioVideo == null) {
        break missingId;
      }

      id = R.id.textViewCategories;
      TextView textViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategories == null) {
        break missingId;
      }

      id = R.id.textViewSubcategory;
      TextView textViewSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubcategory == null) {
        break missingId;
      }

      id = R.id.tvSwitchLabel;
      TextView tvSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLabel == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several arguments share a
      // type, such as the four TextViews after the two switches, so a swap would still compile and
      // bind fields to the wrong views.
      return new ActivitySettingsBinding((RelativeLayout) rootView, abc, btnSavePreferences, goback,
          gridLayoutCategories, headerText1, jj, popupswitch, spinnerSubcategories, subtext,
          switchAudioVideo, switchPopup, textViewAudioVideo, textViewCategories,
          textViewSubcategory, tvSwitchLabel);
    }
    // Converts the integer id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
