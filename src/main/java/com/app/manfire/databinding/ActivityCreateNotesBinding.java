/*
 * Holds typed references to the views of the activity_create_notes layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass the root to bind. bind resolves
 * eight ids below it in field order and throws a NullPointerException naming the first absent one.
 * Otherwise it hands the views to the private constructor; only rootView, read through getRoot,
 * refers to the root.
 */
package com.app.manfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.manfire.R;

public final class ActivityCreateNotesBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a layout with another root class throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView headerText1;

  @NonNull
  public final RelativeLayout jj;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Button newNoteButton;

  @NonNull
  public final ImageButton pinButton;

  @NonNull
  public final TextView revelationPrompter;

  /**
   * Typed as the AppCompat class, so the view under sortButton must be an AppCompatImageButton or
   * a subclass, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatImageButton sortButton;

  private ActivityCreateNotesBinding(@NonNull LinearLayout rootView, @NonNull TextView backText,
      @NonNull TextView headerText1, @NonNull RelativeLayout jj, @NonNull ListView listView,
      @NonNull Button newNoteButton, @NonNull ImageButton pinButton,
      @NonNull TextView revelationPrompter, @NonNull AppCompatImageButton sortButton) {
    this.rootView = rootView;
    this.backText = backText;
    this.headerText1 = headerText1;
    this.jj = jj;
    this.listView = listView;
    this.newNoteButton = newNoteButton;
    this.pinButton = pinButton;
    this.revelationPrompter = revelationPrompter;
    this.sortButton = sortButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached.
   */
  @NonNull
  public static ActivityCreateNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs layout params during inflation; attaching happens through addView when
   * attachToParent is true, and needs a non-null parent.
   */
  @NonNull
  public static ActivityCreateNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNotesBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // Each failed check leaves id on the view just sought. For example, a layout without listView
    // stops here with id equal to R.id.listView, before newNoteButton is tried.
    missingId: {
      id = R.id.backText;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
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

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.newNoteButton;
      Button newNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (newNoteButton == null) {
        break missingId;
      }

      id = R.id.pinButton;
      ImageButton pinButton = ViewBindings.findChildViewById(rootView, id);
      if (pinButton == null) {
        break missingId;
      }

      id = R.id.revelationPrompter;
      TextView revelationPrompter = ViewBindings.findChildViewById(rootView, id);
      if (revelationPrompter == null) {
        break missingId;
      }

      id = R.id.sortButton;
      AppCompatImageButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      return new ActivityCreateNotesBinding((LinearLayout) rootView, backText, headerText1, jj,
          listView, newNoteButton, pinButton, revelationPrompter, sortButton);
    }
    // Only reached through a break; the message carries the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
