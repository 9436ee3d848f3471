/*
 * Holds typed references to the RelativeLayout root of the completion layout and to 12 views
 * inside it: mostly TextViews, plus two LinearLayouts, a RelativeLayout and an ImageView. Both
 * inflate methods funnel into bind, which searches the root's descendants for each id in the order
 * the fields are declared and stops at the first miss. Every field apart from the root is found by
 * id. Once built, the holder never changes and stays tied to that single tree.
 */
package com.app.manfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.manfire.R;

public final class ActivityVideoPrompterCompletedBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind guarantees it is a RelativeLayout by casting before
   * construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abc;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final TextView backHome;

  @NonNull
  public final LinearLayout contentSection;

  @NonNull
  public final TextView etMessage;

  @NonNull
  public final TextView etTime;

  @NonNull
  public final TextView getStarted;

  @NonNull
  public final TextView getStarted1;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTextTitle;

  @NonNull
  public final ImageView imageViewGif;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private; bind is the only caller and passes only references it has already checked for null.
   */
  private ActivityVideoPrompterCompletedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView abc, @NonNull LinearLayout actionsContainer, @NonNull TextView backHome,
      @NonNull LinearLayout contentSection, @NonNull TextView etMessage, @NonNull TextView etTime,
      @NonNull TextView getStarted, @NonNull TextView getStarted1, @NonNull RelativeLayout header,
      @NonNull TextView headerTextTitle, @NonNull ImageView imageViewGif,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.abc = abc;
    this.actionsContainer = actionsContainer;
    this.backHome = backHome;
    this.contentSection = contentSection;
    this.etMessage = etMessage;
    this.etTime = etTime;
    this.getStarted = getStarted;
    this.getStarted1 = getStarted1;
    this.header = header;
    this.headerTextTitle = headerTextTitle;
    this.imageViewGif = imageViewGif;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Returns the very view that bind received, not a wrapper around it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a window or
   * container itself.
   */
  @NonNull
  public static ActivityVideoPrompterCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPrompterCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout parameters suited to that parent.
    // It also keeps the returned view as the layout's own root, which bind needs to cast.
    View root = inflater.inflate(R.layout.activity_video_prompter_completed, parent, false);
    // A true flag requires a non-null parent; a null parent here makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a RelativeLayout whose descendants include all 12 ids, each of which
   * is required.
   */
  @NonNull
  public static ActivityVideoPrompterCompletedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block exits normally only through the return at its end. Each failed lookup
    // breaks out with id already set, so the error names the exact view.
    missingId: {
      id = R.id.abc;
      TextView abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.actions_container;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.back_home;
      TextView backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = R.id.content_section;
      LinearLayout contentSection = ViewBindings.findChildViewById(rootView, id);
      if (contentSection == null) {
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
      TextView getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.get_started1;
      TextView getStarted1 = ViewBindings.findChildViewById(rootView, id);
      if (getStarted1 == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_text_title;
      TextView headerTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTextTitle == null) {
        break missingId;
      }

      id = R.id.imageViewGif;
      ImageView imageViewGif = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGif == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast comes last here, so a wrong root type shows up as a ClassCastException only
      // when every lookup has succeeded.
      return new ActivityVideoPrompterCompletedBinding((RelativeLayout) rootView, abc,
          actionsContainer, backHome, contentSection, etMessage, etTime, getStarted, getStarted1,
          header, headerTextTitle, imageViewGif, textViewTitle);
    }
    // Converts the int id into a readable package:type/entry name. For example, if et_time were
    // missing, etMessage would already be found and the message would name et_time.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised before the constructor runs, so no half-filled holder ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
