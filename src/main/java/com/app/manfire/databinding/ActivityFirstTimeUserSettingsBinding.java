/*
 * Binds the activity_first_time_user_settings layout, whose root is a ScrollView, exposing eleven
 * child views: the category GridLayout, the subcategory Spinner, the audio/video Switch, the save
 * button, two LinearLayouts and five TextViews. inflate creates the tree, optionally adding it to
 * a parent, and passes the root to bind. bind looks up each id in a fixed order, stops at the
 * first one missing and throws with its resource name; otherwise it builds an immutable holder.
 * getRoot returns the ScrollView.
 */
package com.app.manfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.manfire.R;

public final class ActivityFirstTimeUserSettingsBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout roots of the other layouts, this one is a ScrollView, and bind casts
   * to that type, so the layout's top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout abc;

  @NonNull
  public final Button btnSavePreferences;

  @NonNull
  public final LinearLayout dd1;

  @NonNull
  public final GridLayout gridLayoutCategories;

  @NonNull
  public final TextView headerText1;

  @NonNull
  public final Spinner spinnerSubcategories;

  @NonNull
  public final TextView subtext;

  /**
   * This is the framework android.widget.Switch, so the layout must declare that class; a
   * different switch class fails the cast in bind.
   */
  @NonNull
  public final Switch switchAudioVideo;

  @NonNull
  public final TextView textViewAudioVideo;

  @NonNull
  public final TextView textViewCategories;

  @NonNull
  public final TextView textViewSubcategory;

  /**
   * Reachable only from bind, after all eleven lookups have returned non-null views.
   */
  private ActivityFirstTimeUserSettingsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout abc, @NonNull Button btnSavePreferences, @NonNull LinearLayout dd1,
      @NonNull GridLayout gridLayoutCategories, @NonNull TextView headerText1,
      @NonNull Spinner spinnerSubcategories, @NonNull TextView subtext,
      @NonNull Switch switchAudioVideo, @NonNull TextView textViewAudioVideo,
      @NonNull TextView textViewCategories, @NonNull TextView textViewSubcategory) {
    this.rootView = rootView;
    this.abc = abc;
    this.btnSavePreferences = btnSavePreferences;
    this.dd1 = dd1;
    this.gridLayoutCategories = gridLayoutCategories;
    this.headerText1 = headerText1;
    this.spinnerSubcategories = spinnerSubcategories;
    this.subtext = subtext;
    this.switchAudioVideo = switchAudioVideo;
    this.textViewAudioVideo = textViewAudioVideo;
    this.textViewCategories = textViewCategories;
    this.textViewSubcategory = textViewSubcategory;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstTimeUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstTimeUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to build layout params, because attachToRoot is false; the
    // root itself is what bind receives.
    View root = inflater.inflate(R.layout.activity_first_time_user_settings, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstTimeUserSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each result is cast on assignment to the declared class, so an id bound to another view
      // type throws ClassCastException instead of reaching the null check.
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

      id = R.id.dd1;
      LinearLayout dd1 = ViewBindings.findChildViewById(rootView, id);
      if (dd1 == null) {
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

      // If both spinnerSubcategories and textViewSubcategory are missing, the search stops here,
      // and only spinnerSubcategories is reported.
      id = R.id.spinnerSubcategories;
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

      // Reached only when every lookup succeeded; the cast requires the passed root to be a
      // ScrollView.
      return new ActivityFirstTimeUserSettingsBinding((ScrollView) rootView, abc, btnSavePreferences,
          dd1, gridLayoutCategories, headerText1, spinnerSubcategories, subtext, switchAudioVideo,
          textViewAudioVideo, textViewCategories, textViewSubcategory);
    }
    // Converts the int id to its package:id/name string, so a missing switch gives a message
    // ending in id/switchAudioVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
