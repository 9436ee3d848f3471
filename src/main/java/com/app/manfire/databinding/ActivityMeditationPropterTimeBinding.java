/*
 * Binds the views of the activity_meditation_propter_time layout to typed final fields for
 * callers. It uses the same inflate-then-bind path and the same field set as the prompter binding,
 * except that tube is a TextView here rather than an ImageView. bind resolves the views one by one
 * and constructs the binding only when none is missing. Otherwise it throws with the name of the
 * first absent ID. The root RelativeLayout doubles as the content field.
 */
package com.app.manfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.manfire.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Each field is final and set once by the private constructor, so a binding instance always refers
 * to the exact views bind located.
 */
public final class ActivityMeditationPropterTimeBinding implements ViewBinding {
  /**
   * The root of the bound hierarchy; it must be a RelativeLayout, since bind casts it before
   * construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adb;

  @NonNull
  public final ImageButton btnCopyLink;

  @NonNull
  public final ImageButton btnDownload;

  @NonNull
  public final ImageButton btnHome;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final Button cancelCountdownButton;

  /**
   * Aliases rootView rather than naming a child; bind fills it from the cast root without any ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView nextCountdownText;

  @NonNull
  public final FrameLayout nextOverlay;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView scv;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout seekbarlayout;

  /**
   * Typed as TextView in this layout, so the XML view with ID tube must be a TextView or a
   * descendant of it, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView tube;

  @NonNull
  public final TextView txtBufferingStatus;

  @NonNull
  public final TextView txtCurrentTime;

  @NonNull
  public final TextView txtFileDetails;

  @NonNull
  public final TextView txtTotalTime;

  /**
   * Only bind calls this, after confirming every view argument is non-null.
   */
  private ActivityMeditationPropterTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adb, @NonNull ImageButton btnCopyLink,
      @NonNull ImageButton btnDownload, @NonNull ImageButton btnHome, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPlayPause, @NonNull ImageButton btnPrevious,
      @NonNull ImageButton btnShare, @NonNull Button cancelCountdownButton,
      @NonNull RelativeLayout content, @NonNull TextView nextCountdownText,
      @NonNull FrameLayout nextOverlay, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull ImageView scv, @NonNull SeekBar seekBar,
      @NonNull RelativeLayout seekbarlayout, @NonNull TextView tube,
      @NonNull TextView txtBufferingStatus, @NonNull TextView txtCurrentTime,
      @NonNull TextView txtFileDetails, @NonNull TextView txtTotalTime) {
    this.rootView = rootView;
    this.adb = adb;
    this.btnCopyLink = btnCopyLink;
    this.btnDownload = btnDownload;
    this.btnHome = btnHome;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPrevious = btnPrevious;
    this.btnShare = btnShare;
    this.cancelCountdownButton = cancelCountdownButton;
    this.content = content;
    this.nextCountdownText = nextCountdownText;
    this.nextOverlay = nextOverlay;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.scv = scv;
    this.seekBar = seekBar;
    this.seekbarlayout = seekbarlayout;
    this.tube = tube;
    this.txtBufferingStatus = txtBufferingStatus;
    this.txtCurrentTime = txtCurrentTime;
    this.txtFileDetails = txtFileDetails;
    this.txtTotalTime = txtTotalTime;
  }

  /**
   * Gives back the root that bind was handed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root's layout_ attributes are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityMeditationPropterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeditationPropterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because LayoutInflater would otherwise
    // return the parent, while bind must receive the inflated root; the parent is still passed so
    // that matching layout parameters are created.
    View root = inflater.inflate(R.layout.activity_meditation_propter_time, parent, false);
    // parent must not be null when attachToParent is true, since addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so on a missing view the root stays added to
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * Finds the twenty-one required children by ID below rootView. A matching ID on a view of the
   * wrong class ends in ClassCastException at the assignment, not in the missing-view exception.
   */
  @NonNull
  public static ActivityMeditationPropterTimeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup jump straight past the return; id is declared
    // outside it so the throw still sees the ID that failed, e.g. R.id.seekBar when no SeekBar is
    // found.
    missingId: {
      id = R.id.adb;
      RelativeLayout adb = ViewBindings.findChildViewById(rootView, id);
      if (adb == null) {
        break missingId;
      }

      id = R.id.btnCopyLink;
      ImageButton btnCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLink == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      ImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cancelCountdownButton;
      Button cancelCountdownButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelCountdownButton == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast. It comes before the later lookups, so a
      // root that is not a RelativeLayout throws here even if one of those views is also missing.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.nextCountdownText;
      TextView nextCountdownText = ViewBindings.findChildViewById(rootView, id);
      if (nextCountdownText == null) {
        break missingId;
      }

      id = R.id.nextOverlay;
      FrameLayout nextOverlay = ViewBindings.findChildViewById(rootView, id);
      if (nextOverlay == null) {
        break missingId;
      }

      // The resource is named player_view although the field is playerView; the exception text
      // uses the resource name.
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scv;
      ImageView scv = ViewBindings.findChildViewById(rootView, id);
      if (scv == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekbarlayout;
      RelativeLayout seekbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarlayout == null) {
        break missingId;
      }

      // Assigned as TextView, matching the field type; in the prompter binding the same ID is read
      // as an ImageView.
      id = R.id.tube;
      TextView tube = ViewBindings.findChildViewById(rootView, id);
      if (tube == null) {
        break missingId;
      }

      id = R.id.txtBufferingStatus;
      TextView txtBufferingStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtBufferingStatus == null) {
        break missingId;
      }

      id = R.id.txtCurrentTime;
      TextView txtCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTime == null) {
        break missingId;
      }

      id = R.id.txtFileDetails;
      TextView txtFileDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtFileDetails == null) {
        break missingId;
      }

      id = R.id.txtTotalTime;
      TextView txtTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTime == null) {
        break missingId;
      }

      // Only reached after all twenty-one lookups succeed; rootView and content are the same
      // object in the new binding.
      return new ActivityMeditationPropterTimeBinding((RelativeLayout) rootView, adb, btnCopyLink,
          btnDownload, btnHome, btnNext, btnPlayPause, btnPrevious, btnShare, cancelCountdownButton,
          content, nextCountdownText, nextOverlay, playerView, progressBar, scv, seekBar,
          seekbarlayout, tube, txtBufferingStatus, txtCurrentTime, txtFileDetails, txtTotalTime);
    }
    // The numeric ID is translated to its full resource name for the message; for example, a
    // missing tube view gives a name ending in id/tube.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
