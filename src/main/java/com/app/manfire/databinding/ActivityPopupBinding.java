/*
 * Wraps the activity_popup layout in the same way as the other bindings. inflate creates the tree,
 * and bind finds five required views under the RelativeLayout root and keeps them in final fields;
 * they include a Material TabLayout and an androidx ViewPager2. The tab strip and the pager are
 * only looked up here, and nothing in this class links the tabs to the pages.
 */
package com.app.manfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.manfire.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Root View in activity_popup.xml: RelativeLayout.
 */
public final class ActivityPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A RelativeLayout distinct from the root; getRoot, not this field, returns the outermost view.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView popupTitle, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.popupTitle = popupTitle;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching happens with addView below, so root is
    // always the inflated RelativeLayout. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Lookups run in declaration order. With btnClose and popupTitle found but no tabLayout, id
      // is left at R.id.tabLayout when the block exits, and that name goes into the exception.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.popupTitle;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException when a view of another type is passed in,
      // even after every lookup succeeded.
      return new ActivityPopupBinding((RelativeLayout) rootView, btnClose, popupTitle, tabLayout,
          titleBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
