/*
 * Wraps the activity_success_meditation_prompter_scheduled layout under a ScrollView root. inflate
 * creates the tree, and bind resolves eight required children into final fields. Its ids are a
 * subset of those resolved by the meditation reminder starter binding. Because each bind searches
 * only beneath its own root, the two bindings can be used side by side without interfering. As in
 * the other bindings, a missing view ends bind with a NullPointerException naming that id.
 */
package com.app.manfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.manfire.R;

/**
 * Root View in activity_success_meditation_prompter_scheduled.xml: ScrollView.
 */
public final class ActivitySuccessMeditationPrompterScheduledBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A TextView here, as in the reminder starter binding, unlike the LinearLayout of the same name
   * in the settings binding.
   */
  @NonNull
  public final TextView abc;

  @NonNull
  public final TextView etMessage;

  @NonNull
  public final TextView etTime;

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
   * Receives the root and the eight looked-up views in the same order as the fields.
   */
  private ActivitySuccessMeditationPrompterScheduledBinding(@NonNull ScrollView rootView,
      @NonNull TextView abc, @NonNull TextView etMessage, @NonNull TextView etTime,
      @NonNull Button getStarted, @NonNull TextView headerText1, @NonNull ImageView imageViewGif,
      @NonNull RelativeLayout jj, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.abc = abc;
    this.etMessage = etMessage;
    this.etTime = etTime;
    this.getStarted = getStarted;
    this.headerText1 = headerText1;
    this.imageViewGif = imageViewGif;
    this.jj = jj;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Returns the ScrollView given to bind, which is the layout's outermost view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessMeditationPrompterScheduledBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessMeditationPrompterScheduledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching follows through addView, so root is the
    // new ScrollView. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_success_meditation_prompter_scheduled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent view, in the order abc, et_message, et_time and onward. For example,
   * a layout without get_started but with the three views before it throws with the name of
   * get_started.
   */
  @NonNull
  public static ActivitySuccessMeditationPrompterScheduledBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.abc;
      TextView abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.et_message;
      TextView etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_time;
      TextView etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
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

      // The cast needs rootView to be a ScrollView; any other view type throws ClassCastException
      // here, after all lookups have succeeded.
      return new ActivitySuccessMeditationPrompterScheduledBinding((ScrollView) rootView, abc,
          etMessage, etTime, getStarted, headerText1, imageViewGif, jj, textViewTitle);
    }
    // getResourceName gives the id's full resource name, so the message identifies the layout
    // element rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
