/*
 * Binds the views of the activity_meditation_prompter layout to typed final fields, so callers
 * reach them without repeated lookups. Callers either go through one of the inflate overloads,
 * which end in bind, or pass an existing view straight to bind. bind resolves each required child
 * by its resource ID, and the private constructor runs only after all of them are found, so a
 * built instance never holds a null view. The root RelativeLayout is kept for getRoot and is also
 * exposed as the content field.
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
 * Holds one reference per required view; every field is final and set once in the constructor, so
 * it keeps pointing at the view that bind found.
 */
public final class ActivityMeditationPrompterBinding implements ViewBinding {
  /**
   * The root of the bound hierarchy; bind casts it to RelativeLayout, so a root of any other type
   * fails with ClassCastException and no instance is built.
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
   * The same object as rootView, not a separate child: bind takes it from the cast root rather
   * than looking it up by ID.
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

  @NonNull
  public final ImageView tube;

  @NonNull
  public final TextView txtBufferingStatus;

  @NonNull
  public final TextView txtCurrentTime;

  @NonNull
  public final TextView txtFileDetails;

  @NonNull
  public final TextView txtTotalTime;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * is non-null.
   */
  private ActivityMeditationPrompterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adb, @NonNull ImageButton btnCopyLink,
      @NonNull ImageButton btnDownload, @NonNull ImageButton btnHome, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPlayPause, @NonNull ImageButton btnPrevious,
      @NonNull ImageButton btnShare, @NonNull Button cancelCountdownButton,
      @NonNull RelativeLayout content, @NonNull TextView nextCountdownText,
      @NonNull FrameLayout nextOverlay, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull ImageView scv, @NonNull SeekBar seekBar,
      @NonNull RelativeLayout seekbarlayout, @NonNull ImageView tube,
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
   * Returns the root that bind received, unchanged.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element have no container
   * to be resolved against.
   */
  @NonNull
  public static ActivityMeditationPrompterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeditationPrompterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attachToRoot
    // stays false; LayoutInflater would otherwise return the parent instead of the inflated root,
    // and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_meditation_prompter, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Finds the twenty-one required children by ID below rootView. The found view is assigned to the
   * declared type, so a view of another class that carries a matching ID fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityMeditationPrompterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is declared outside the labeled block so that after any break it still holds the ID that
    // failed; for example, if btnHome is absent, id equals R.id.btnHome when control reaches the
    // throw.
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

      // Not looked up and not null-checked. The cast relies on the root being a RelativeLayout,
      // and it precedes the remaining lookups, so a wrong root type throws here even if a later
      // view is also missing.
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

      // The resource name player_view differs from the field name playerView; the error message
      // reports the resource name.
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

      id = R.id.tube;
      ImageView tube = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all lookups have succeeded; rootView is cast again here and is the same
      // object passed as content.
      return new ActivityMeditationPrompterBinding((RelativeLayout) rootView, adb, btnCopyLink,
          btnDownload, btnHome, btnNext, btnPlayPause, btnPrevious, btnShare, cancelCountdownButton,
          content, nextCountdownText, nextOverlay, playerView, progressBar, scv, seekBar,
          seekbarlayout, tube, txtBufferingStatus, txtCurrentTime, txtFileDetails, txtTotalTime);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a layout
    // without txtTotalTime yields a message ending in id/txtTotalTime rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
