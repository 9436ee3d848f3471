/*
 * Wraps the activity_meditation_reminder_starter layout. The inflate methods create the view tree.
 * bind then looks up fifteen required child views by id and stores them in public final fields
 * next to the ScrollView root. Both inflate overloads end in bind, so every instance holds a
 * complete set of non-null views. A layout that lacks any of them fails with a
 * NullPointerException instead of producing a partly filled binding. The private constructor sets
 * the fields once and they are never reassigned, so callers read them directly for as long as they
 * hold the binding.
 */
package com.app.manfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.manfire.R;

/**
 * Root View in activity_meditation_reminder_starter.xml: ScrollView.
 */
public final class ActivityMeditationReminderStarterBinding implements ViewBinding {
  /**
   * The outermost view of the layout, exposed only through getRoot. Unlike the other fields, it is
   * the view passed to bind, not one found beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView abc;

  @NonNull
  public final ImageButton btnCopy;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton btnWrite;

  @NonNull
  public final TextView etMessage;

  @NonNull
  public final TextView etMessageWarfare;

  @NonNull
  public final TextView etTime;

  @NonNull
  public final Button getStarted;

  @NonNull
  public final TextView headerText1;

  @NonNull
  public final ImageView imageTT;

  @NonNull
  public final ImageView imageViewGif;

  @NonNull
  public final RelativeLayout jj;

  @NonNull
  public final LinearLayout oop;

  @NonNull
  public final LinearLayout oop1;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMeditationReminderStarterBinding(@NonNull ScrollView rootView,
      @NonNull TextView abc, @NonNull ImageButton btnCopy, @NonNull ImageButton btnPlay,
      @NonNull ImageButton btnWrite, @NonNull TextView etMessage,
      @NonNull TextView etMessageWarfare, @NonNull TextView etTime, @NonNull Button getStarted,
      @NonNull TextView headerText1, @NonNull ImageView imageTT, @NonNull ImageView imageViewGif,
      @NonNull RelativeLayout jj, @NonNull LinearLayout oop, @NonNull LinearLayout oop1,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.abc = abc;
    this.btnCopy = btnCopy;
    this.btnPlay = btnPlay;
    this.btnWrite = btnWrite;
    this.etMessage = etMessage;
    this.etMessageWarfare = etMessageWarfare;
    this.etTime = etTime;
    this.getStarted = getStarted;
    this.headerText1 = headerText1;
    this.imageTT = imageTT;
    this.imageViewGif = imageViewGif;
    this.jj = jj;
    this.oop = oop;
    this.oop1 = oop1;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Returns the same ScrollView on every call. The narrowed return type saves callers a cast when
   * they need the root as a ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeditationReminderStarterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root is therefore attached nowhere, and the
    // caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeditationReminderStarterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching. The parent is still used to build the root's
    // layout params, and the inflater returns the new root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_meditation_reminder_starter, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout. The lookups below search only beneath rootView, and
   * the final cast throws ClassCastException if rootView is not a ScrollView.
   */
  @NonNull
  public static ActivityMeditationReminderStarterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Views are looked up in a fixed order, and id always holds the id of the lookup in
      // progress, so the first missing one decides the error. For example, with abc and btnCopy
      // present but btnPlay absent, the block exits while id is R.id.btnPlay.
      id = R.id.abc;
      // findChildViewById searches the descendants of rootView. Assigning its generic result to a
      // TextView throws ClassCastException if the view found under this id has another type.
      TextView abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      ImageButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnWrite;
      ImageButton btnWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnWrite == null) {
        break missingId;
      }

      id = R.id.et_message;
      TextView etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_message_warfare;
      TextView etMessageWarfare = ViewBindings.findChildViewById(rootView, id);
      if (etMessageWarfare == null) {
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

      id = R.id.imageTT;
      ImageView imageTT = ViewBindings.findChildViewById(rootView, id);
      if (imageTT == null) {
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

      id = R.id.oop;
      LinearLayout oop = ViewBindings.findChildViewById(rootView, id);
      if (oop == null) {
        break missingId;
      }

      id = R.id.oop1;
      LinearLayout oop1 = ViewBindings.findChildViewById(rootView, id);
      if (oop1 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ActivityMeditationReminderStarterBinding((ScrollView) rootView, abc, btnCopy,
          btnPlay, btnWrite, etMessage, etMessageWarfare, etTime, getStarted, headerText1, imageTT,
          imageViewGif, jj, oop, oop1, textViewTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so for a missing
    // btnPlay the message ends in id/btnPlay rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
