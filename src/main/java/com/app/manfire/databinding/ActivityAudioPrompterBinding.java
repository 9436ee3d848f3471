/*
 * Holds typed references to the views of the activity_audio_prompter layout, so callers need no
 * per-view lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * resolves every id below that root and stops at the first absent one with a NullPointerException
 * that names it. Otherwise it passes all views to the private constructor. The result is
 * immutable: each field is final and set once, and getRoot returns the same RelativeLayout that
 * bind received, which the content field also points to.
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

public final class ActivityAudioPrompterBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts its argument to RelativeLayout, so a layout whose root
   * is another class fails there with ClassCastException.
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
   * Same object as rootView: bind takes it by casting the root, because the id lookups only search
   * below the root.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView imageViewGif;

  @NonNull
  public final TextView nextCountdownText;

  @NonNull
  public final FrameLayout nextOverlay;

  /**
   * Playback surface from the ExoPlayer UI library, found under the id player_view rather than an
   * id matching the field name.
   */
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
  public final ImageView tube1;

  @NonNull
  public final TextView tube2;

  @NonNull
  public final TextView txtBufferingStatus;

  @NonNull
  public final TextView txtCurrentTime;

  @NonNull
  public final TextView txtFileDetails;

  @NonNull
  public final TextView txtTotalTime;

  private ActivityAudioPrompterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adb, @NonNull ImageButton btnCopyLink,
      @NonNull ImageButton btnDownload, @NonNull ImageButton btnHome, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPlayPause, @NonNull ImageButton btnPrevious,
      @NonNull ImageButton btnShare, @NonNull Button cancelCountdownButton,
      @NonNull RelativeLayout content, @NonNull ImageView imageViewGif,
      @NonNull TextView nextCountdownText, @NonNull FrameLayout nextOverlay,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar, @NonNull ImageView scv,
      @NonNull SeekBar seekBar, @NonNull RelativeLayout seekbarlayout, @NonNull ImageView tube1,
      @NonNull TextView tube2, @NonNull TextView txtBufferingStatus,
      @NonNull TextView txtCurrentTime, @NonNull TextView txtFileDetails,
      @NonNull TextView txtTotalTime) {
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
    this.imageViewGif = imageViewGif;
    this.nextCountdownText = nextCountdownText;
    this.nextOverlay = nextOverlay;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.scv = scv;
    this.seekBar = seekBar;
    this.seekbarlayout = seekbarlayout;
    this.tube1 = tube1;
    this.tube2 = tube2;
    this.txtBufferingStatus = txtBufferingStatus;
    this.txtCurrentTime = txtCurrentTime;
    this.txtFileDetails = txtFileDetails;
    this.txtTotalTime = txtTotalTime;
  }

  /**
   * Returns the same instance passed to bind and stored as both rootView and content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent the inflater has no container to
   * make layout params for the root.
   */
  @NonNull
  public static ActivityAudioPrompterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params suited to it. Attachment
   * is done here by addView when attachToParent is true, which requires a non-null parent. Either
   * way the new tree goes through bind, so a missing view fails at once.
   */
  @NonNull
  public static ActivityAudioPrompterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_prompter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPrompterBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // Lookups run in field order, so the error names the earliest absent view: if both btnHome and
    // txtTotalTime were missing, id would hold R.id.btnHome when the break happens.
    missingId: {
      id = R.id.adb;
      // findChildViewById is generic, so this assignment casts; a view with this id but of an
      // unrelated class throws ClassCastException instead of reaching the null check.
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

      // No lookup or null check here: the root is already in hand and is not one of its own
      // children, so the search would not find it.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.imageViewGif;
      ImageView imageViewGif = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGif == null) {
        break missingId;
      }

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

      id = R.id.tube1;
      ImageView tube1 = ViewBindings.findChildViewById(rootView, id);
      if (tube1 == null) {
        break missingId;
      }

      id = R.id.tube2;
      TextView tube2 = ViewBindings.findChildViewById(rootView, id);
      if (tube2 == null) {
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

      // Reached only when all 23 lookups succeeded; the root is cast again for rootView, giving
      // rootView and content the same object.
      return new ActivityAudioPrompterBinding((RelativeLayout) rootView, adb, btnCopyLink,
          btnDownload, btnHome, btnNext, btnPlayPause, btnPrevious, btnShare, cancelCountdownButton,
          content, imageViewGif, nextCountdownText, nextOverlay, playerView, progressBar, scv,
          seekBar, seekbarlayout, tube1, tube2, txtBufferingStatus, txtCurrentTime, txtFileDetails,
          txtTotalTime);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
