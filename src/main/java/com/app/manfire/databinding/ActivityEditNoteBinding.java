/*
 * Wraps the activity_edit_note layout so callers reach its nine child views, among them the two
 * EditTexts and selectDateButton, through typed final fields instead of repeated id lookups. Both
 * inflate overloads build the view tree and hand its root to bind. bind looks up every required
 * view in a fixed order and either builds an instance or throws, naming the first id it could not
 * find. The root is kept privately and handed out by getRoot, and no field changes after
 * construction.
 */
package com.app.manfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.manfire.R;

public final class ActivityEditNoteBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to RelativeLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and non-null, because the constructor is only reached after bind
   * has found each of these views.
   */
  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView headerText1;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout jj;

  @NonNull
  public final Button selectDateButton;

  @NonNull
  public final RelativeLayout selectdatelayout;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final EditText titleEditText;

  /**
   * Private, so an instance can exist only through bind, after every lookup has succeeded.
   */
  private ActivityEditNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText contentEditText, @NonNull TextView dateTextView,
      @NonNull TextView headerText1, @NonNull ImageView img, @NonNull RelativeLayout jj,
      @NonNull Button selectDateButton, @NonNull RelativeLayout selectdatelayout,
      @NonNull TextView subtext, @NonNull EditText titleEditText) {
    this.rootView = rootView;
    this.contentEditText = contentEditText;
    this.dateTextView = dateTextView;
    this.headerText1 = headerText1;
    this.img = img;
    this.jj = jj;
    this.selectDateButton = selectDateButton;
    this.selectdatelayout = selectdatelayout;
    this.subtext = subtext;
    this.titleEditText = titleEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false lets a non-null parent supply layout params while attachment
    // is left to the explicit addView below, so the view handed to bind is always the layout's own
    // root and never the parent.
    View root = inflater.inflate(R.layout.activity_edit_note, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNoteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentEditText;
      // Each result is cast to the declared type, so an id found on a view of another class throws
      // ClassCastException instead of reaching the null check.
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      // Lookups stop at the first gap: if both dateTextView and subtext are absent, only
      // dateTextView is reported.
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.header_text1;
      TextView headerText1 = ViewBindings.findChildViewById(rootView, id);
      if (headerText1 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.jj;
      RelativeLayout jj = ViewBindings.findChildViewById(rootView, id);
      if (jj == null) {
        break missingId;
      }

      id = R.id.selectDateButton;
      Button selectDateButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDateButton == null) {
        break missingId;
      }

      id = R.id.selectdatelayout;
      RelativeLayout selectdatelayout = ViewBindings.findChildViewById(rootView, id);
      if (selectdatelayout == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ActivityEditNoteBinding((RelativeLayout) rootView, contentEditText, dateTextView,
          headerText1, img, jj, selectDateButton, selectdatelayout, subtext, titleEditText);
    }
    // getResourceName turns the int id into its full package:id/name form, so the message ends in
    // id/titleEditText when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
