/*
 * Keeps typed references to the settings layout's RelativeLayout root and 12 views under it: two
 * Buttons, a Switch, six TextViews and three containers. inflate produces the tree and always
 * passes it to bind, and bind may also be called directly on a tree built from the same layout.
 * bind checks the 12 ids in declared order, then either constructs the holder or throws naming the
 * first id not present. Callers read the public fields directly; nothing here attaches listeners
 * or reacts to clicks or toggles.
 */
package com.app.manfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.manfire.R;

public final class ActivityViewSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree and what getRoot returns; it is always the RelativeLayout cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final Button btnViewMedia;

  @NonNull
  public final TextView cat;

  @NonNull
  public final LinearLayout contentSection;

  @NonNull
  public final LinearLayout footerSection;

  @NonNull
  public final TextView goback;

  @NonNull
  public final RelativeLayout headerSection;

  @NonNull
  public final TextView headerText1;

  /**
   * Typed as the platform Switch, so the layout must use that widget class or a subclass. Any
   * other class at this id fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final Switch switchPlayVideos;

  @NonNull
  public final TextView tvMediaType;

  @NonNull
  public final TextView tvSelectedCategories;

  @NonNull
  public final TextView tvSelectedSubcategory;

  /**
   * Private constructor; bind is its only caller, after every argument has passed a null check.
   */
  private ActivityViewSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSettings, @NonNull Button btnViewMedia, @NonNull TextView cat,
      @NonNull LinearLayout contentSection, @NonNull LinearLayout footerSection,
      @NonNull TextView goback, @NonNull RelativeLayout headerSection,
      @NonNull TextView headerText1, @NonNull Switch switchPlayVideos,
      @NonNull TextView tvMediaType, @NonNull TextView tvSelectedCategories,
      @NonNull TextView tvSelectedSubcategory) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.btnViewMedia = btnViewMedia;
    this.cat = cat;
    this.contentSection = contentSection;
    this.footerSection = footerSection;
    this.goback = goback;
    this.headerSection = headerSection;
    this.headerText1 = headerText1;
    this.switchPlayVideos = switchPlayVideos;
    this.tvMediaType = tvMediaType;
    this.tvSelectedCategories = tvSelectedCategories;
    this.tvSelectedSubcategory = tvSelectedSubcategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the caller is responsible for placing getRoot() into an
   * activity or container.
   */
  @NonNull
  public static ActivityViewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attach false lets the inflater build layout parameters for that
    // parent. It still returns the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.activity_view_settings, parent, false);
    // parent must be non-null when this is true, otherwise addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup below assigns id before searching, so when one breaks out, id names exactly that
    // view and later ids are never checked.
    missingId: {
      id = R.id.btnSettings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnViewMedia;
      Button btnViewMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMedia == null) {
        break missingId;
      }

      id = R.id.cat;
      TextView cat = ViewBindings.findChildViewById(rootView, id);
      if (cat == null) {
        break missingId;
      }

      id = R.id.contentSection;
      LinearLayout contentSection = ViewBindings.findChildViewById(rootView, id);
      if (contentSection == null) {
        break missingId;
      }

      id = R.id.footerSection;
      LinearLayout footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }

      id = R.id.goback;
      TextView goback = ViewBindings.findChildViewById(rootView, id);
      if (goback == null) {
        break missingId;
      }

      id = R.id.headerSection;
      RelativeLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      // The field headerText1 maps to the layout id header_text1, so a missing view is reported
      // under the layout's name, not the field's.
      id = R.id.header_text1;
      TextView headerText1 = ViewBindings.findChildViewById(rootView, id);
      if (headerText1 == null) {
        break missingId;
      }

      id = R.id.switchPlayVideos;
      Switch switchPlayVideos = ViewBindings.findChildViewById(rootView, id);
      if (switchPlayVideos == null) {
        break missingId;
      }

      id = R.id.tvMediaType;
      TextView tvMediaType = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaType == null) {
        break missingId;
      }

      id = R.id.tvSelectedCategories;
      TextView tvSelectedCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCategories == null) {
        break missingId;
      }

      id = R.id.tvSelectedSubcategory;
      TextView tvSelectedSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSubcategory == null) {
        break missingId;
      }

      // Reached only after all 12 lookups succeed. Because the root is cast here, a root that is
      // not a RelativeLayout fails only at this point.
      return new ActivityViewSettingsBinding((RelativeLayout) rootView, btnSettings, btnViewMedia,
          cat, contentSection, footerSection, goback, headerSection, headerText1, switchPlayVideos,
          tvMediaType, tvSelectedCategories, tvSelectedSubcategory);
    }
    // For example, if tvMediaType were absent, the nine earlier lookups succeed and the block
    // breaks with id set to R.id.tvMediaType. Its resource name, in package:type/entry form, then
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
