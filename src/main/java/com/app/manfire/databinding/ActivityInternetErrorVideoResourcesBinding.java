/*
 * Binds the activity_internet_error_video_resources layout, exposing six child views, among them
 * the Button abc, imageViewGif and an appcompat Toolbar, as typed final fields. Both inflate
 * overloads create the tree and pass its root to bind. bind resolves each id in order and either
 * returns a populated instance or throws naming the first id it could not find. getRoot gives back
 * the RelativeLayout at the top.
 */
package com.app.manfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.manfire.R;

public final class ActivityInternetErrorVideoResourcesBinding implements ViewBinding {
  /**
   * Its type matches bind's cast, so a root of another class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button abc;

  @NonNull
  public final TextView headerText1;

  @NonNull
  public final ImageView imageViewGif;

  @NonNull
  public final RelativeLayout jj;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The androidx appcompat Toolbar, not the framework one, so the layout must declare that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: bind calls it only after all six views were found.
   */
  private ActivityInternetErrorVideoResourcesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button abc, @NonNull TextView headerText1, @NonNull ImageView imageViewGif,
      @NonNull RelativeLayout jj, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.abc = abc;
    this.headerText1 = headerText1;
    this.imageViewGif = imageViewGif;
    this.jj = jj;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInternetErrorVideoResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInternetErrorVideoResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view passed to bind is always the layout's own root; the
    // parent only informs layout params.
    View root = inflater.inflate(R.layout.activity_internet_error_video_resources, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInternetErrorVideoResourcesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // abc is looked up first, so it is the one reported when several views are missing.
      id = R.id.abc;
      Button abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.header_text1;
      TextView headerText1 = ViewBindings.findChildViewById(rootView, id);
      if (headerText1 == null) {
        break missingId;
      }

      id = R.id.imageViewGif;
      ImageView imageViewGif = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGif == null) {
        break missingId;
      }

      id = R.id.jj;
      RelativeLayout jj = ViewBindings.findChildViewById(rootView, id);
      if (jj == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A view with this id that is not the appcompat Toolbar throws ClassCastException on this
      // assignment instead of being reported as missing.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views of the declared classes.
      return new ActivityInternetErrorVideoResourcesBinding((RelativeLayout) rootView, abc,
          headerText1, imageViewGif, jj, textViewTitle, toolbar);
    }
    // The full package:id/name form identifies the absent view in the message, for example one
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
