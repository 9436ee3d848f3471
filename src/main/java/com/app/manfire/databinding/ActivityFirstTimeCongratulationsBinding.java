/*
 * Binds the activity_first_time_congratulations layout, exposing its six child views, among them
 * the getStarted button and imageViewGif, as typed final fields. inflate builds the tree from the
 * layout, optionally adds it to a parent, and passes the root to bind. bind checks each id in turn
 * and either builds the holder or throws with the name of the first absent view. getRoot returns
 * the RelativeLayout at the top of the tree.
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

public final class ActivityFirstTimeCongratulationsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; its type matches the cast in bind, which throws
   * ClassCastException for any other root class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abc;

  @NonNull
  public final Button getStarted;

  @NonNull
  public final TextView headerText1;

  @NonNull
  public final ImageView imageViewGif;

  @NonNull
  public final RelativeLayout jj;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only bind calls this, and only once all six views are known to be non-null.
   */
  private ActivityFirstTimeCongratulationsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView abc, @NonNull Button getStarted, @NonNull TextView headerText1,
      @NonNull ImageView imageViewGif, @NonNull RelativeLayout jj,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.abc = abc;
    this.getStarted = getStarted;
    this.headerText1 = headerText1;
    this.imageViewGif = imageViewGif;
    this.jj = jj;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstTimeCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstTimeCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching happens in the explicit
    // step below.
    View root = inflater.inflate(R.layout.activity_first_time_congratulations, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstTimeCongratulationsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // abc is checked first, so a layout missing every view reports only abc.
      id = R.id.abc;
      TextView abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.get_started;
      Button getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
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

      // Reached only after all six lookups found a view of the declared class.
      return new ActivityFirstTimeCongratulationsBinding((RelativeLayout) rootView, abc, getStarted,
          headerText1, imageViewGif, jj, textViewTitle);
    }
    // The resource name, not the raw int, goes into the message, for example one ending in
    // id/get_started if that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
