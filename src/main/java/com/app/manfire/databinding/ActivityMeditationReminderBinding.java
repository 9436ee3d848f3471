/*
 * Binds the views of the activity_meditation_reminder layout to sixteen typed final fields.
 * Callers use inflate, which inflates the layout and then calls bind, or call bind on an existing
 * view. bind locates each child by ID in a fixed order and either builds the binding with all of
 * them or throws naming the first absent ID. Unlike the media bindings, it does not expose the
 * root as a separate content field.
 */
package com.app.manfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.manfire.R;

/**
 * All view fields are final and assigned once in the private constructor, so they keep referring
 * to the views found by bind.
 */
public final class ActivityMeditationReminderBinding implements ViewBinding {
  /**
   * The root passed to bind, stored after a cast to RelativeLayout in the constructor call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aa1;

  @NonNull
  public final Button bCancel;

  @NonNull
  public final Button bSchedule;

  @NonNull
  public final Button bTime;

  @NonNull
  public final ImageButton btnSearchTerms;

  @NonNull
  public final RelativeLayout edittextContainer;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etMessageWarfare;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewGif;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView med1;

  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final Spinner spinnerRepeat;

  @NonNull
  public final LinearLayout top1;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way to obtain an instance is bind, which has checked every argument for
   * null.
   */
  private ActivityMeditationReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aa1, @NonNull Button bCancel, @NonNull Button bSchedule,
      @NonNull Button bTime, @NonNull ImageButton btnSearchTerms,
      @NonNull RelativeLayout edittextContainer, @NonNull EditText etMessage,
      @NonNull EditText etMessageWarfare, @NonNull ImageView imageView,
      @NonNull ImageView imageViewGif, @NonNull LinearLayout ll, @NonNull TextView med1,
      @NonNull RelativeLayout r1, @NonNull Spinner spinnerRepeat, @NonNull LinearLayout top1,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.aa1 = aa1;
    this.bCancel = bCancel;
    this.bSchedule = bSchedule;
    this.bTime = bTime;
    this.btnSearchTerms = btnSearchTerms;
    this.edittextContainer = edittextContainer;
    this.etMessage = etMessage;
    this.etMessageWarfare = etMessageWarfare;
    this.imageView = imageView;
    this.imageViewGif = imageViewGif;
    this.ll = ll;
    this.med1 = med1;
    this.r1 = r1;
    this.spinnerRepeat = spinnerRepeat;
    this.top1 = top1;
    this.tvTime = tvTime;
  }

  /**
   * Returns the root exactly as bind received it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root element's layout_ attributes are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityMeditationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeditationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the inflated root, not the parent; the parent
    // is passed only so suitable layout parameters are created.
    View root = inflater.inflate(R.layout.activity_meditation_reminder, parent, false);
    // If attachToParent is true, parent is required to be non-null, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view leaves the root already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Finds sixteen children by ID below rootView. Because each result is assigned to a fixed type,
   * a matching ID on a view of another class gives ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public static ActivityMeditationReminderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id lives outside the labeled block so that after a break it holds the ID that failed, e.g.
    // R.id.spinner_repeat when the Spinner is absent.
    missingId: {
      id = R.id.aa1;
      TextView aa1 = ViewBindings.findChildViewById(rootView, id);
      if (aa1 == null) {
        break missingId;
      }

      // Several IDs use snake_case names (b_cancel, et_message, tv_time and others) that differ
      // from their camelCase fields; error messages show the resource names.
      id = R.id.b_cancel;
      Button bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.b_schedule;
      Button bSchedule = ViewBindings.findChildViewById(rootView, id);
      if (bSchedule == null) {
        break missingId;
      }

      id = R.id.b_time;
      Button bTime = ViewBindings.findChildViewById(rootView, id);
      if (bTime == null) {
        break missingId;
      }

      id = R.id.btn_search_terms;
      ImageButton btnSearchTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchTerms == null) {
        break missingId;
      }

      id = R.id.edittextContainer;
      RelativeLayout edittextContainer = ViewBindings.findChildViewById(rootView, id);
      if (edittextContainer == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_message_warfare;
      EditText etMessageWarfare = ViewBindings.findChildViewById(rootView, id);
      if (etMessageWarfare == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewGif;
      ImageView imageViewGif = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGif == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.med1;
      TextView med1 = ViewBindings.findChildViewById(rootView, id);
      if (med1 == null) {
        break missingId;
      }

      id = R.id.r1;
      RelativeLayout r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.spinner_repeat;
      Spinner spinnerRepeat = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRepeat == null) {
        break missingId;
      }

      id = R.id.top1;
      LinearLayout top1 = ViewBindings.findChildViewById(rootView, id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all sixteen lookups, so a root of
      // another type is reported as ClassCastException only when no view is missing.
      return new ActivityMeditationReminderBinding((RelativeLayout) rootView, aa1, bCancel,
          bSchedule, bTime, btnSearchTerms, edittextContainer, etMessage, etMessageWarfare,
          imageView, imageViewGif, ll, med1, r1, spinnerRepeat, top1, tvTime);
    }
    // Converts the numeric ID into its full resource name, so a missing EditText with ID
    // et_message produces a message ending in id/et_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
