/*
 * Binds the activity_first_time_user layout, giving typed final access to nine child views, among
 * them btnProceed, imageViewGif and several TextViews. inflate builds the tree with an optional
 * parent for layout params, attaches it only on request, and calls bind on the root. bind resolves
 * the ids one after another; the first one not found stops the search, and its resource name goes
 * into a NullPointerException. Otherwise the private constructor stores every view, and getRoot
 * returns the top RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.manfire.R;

public final class ActivityFirstTimeUserBinding implements ViewBinding {
  /**
   * The cast in bind fixes this as a RelativeLayout; a layout with a different root class throws
   * ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * abc is a RelativeLayout container here, so in the layout that id must sit on a RelativeLayout
   * for bind's cast to succeed.
   */
  @NonNull
  public final RelativeLayout abc;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final TextView gettingStarted;

  @NonNull
  public final TextView hdyd;

  @NonNull
  public final TextView headerText1;

  @NonNull
  public final ImageView imageViewGif;

  @NonNull
  public final RelativeLayout jj;

  @NonNull
  public final TextView tvWelcomeFirstTime;

  @NonNull
  public final TextView uuu;

  /**
   * Private: bind is the only path in, and it calls this only when all nine lookups succeeded.
   */
  private ActivityFirstTimeUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout abc, @NonNull Button btnProceed, @NonNull TextView gettingStarted,
      @NonNull TextView hdyd, @NonNull TextView headerText1, @NonNull ImageView imageViewGif,
      @NonNull RelativeLayout jj, @NonNull TextView tvWelcomeFirstTime, @NonNull TextView uuu) {
    this.rootView = rootView;
    this.abc = abc;
    this.btnProceed = btnProceed;
    this.gettingStarted = gettingStarted;
    this.hdyd = hdyd;
    this.headerText1 = headerText1;
    this.imageViewGif = imageViewGif;
    this.jj = jj;
    this.tvWelcomeFirstTime = tvWelcomeFirstTime;
    this.uuu = uuu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstTimeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstTimeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the value passed on is the layout's root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_first_time_user, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstTimeUserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.abc;
      // findChildViewById's result is cast to the declared type on assignment, so an id on the
      // wrong view class throws ClassCastException before the null check.
      RelativeLayout abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      // Order matters only for reporting: if btn_proceed and uuu are both missing, the message
      // names btn_proceed.
      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.getting_started;
      TextView gettingStarted = ViewBindings.findChildViewById(rootView, id);
      if (gettingStarted == null) {
        break missingId;
      }

      id = R.id.hdyd;
      TextView hdyd = ViewBindings.findChildViewById(rootView, id);
      if (hdyd == null) {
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

      id = R.id.tv_welcome_first_time;
      TextView tvWelcomeFirstTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeFirstTime == null) {
        break missingId;
      }

      id = R.id.uuu;
      TextView uuu = ViewBindings.findChildViewById(rootView, id);
      if (uuu == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ActivityFirstTimeUserBinding((RelativeLayout) rootView, abc, btnProceed,
          gettingStarted, hdyd, headerText1, imageViewGif, jj, tvWelcomeFirstTime, uuu);
    }
    // Maps the int id back to its full package:id/name text so the message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
