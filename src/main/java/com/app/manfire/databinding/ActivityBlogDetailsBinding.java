/*
 * Holds typed references to the views of the activity_blog_details layout. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up ten ids below the root in field order
 * and throws a NullPointerException naming the first one that is absent. Otherwise the private
 * constructor stores every view in a final field, and both main and getRoot return the
 * RelativeLayout root itself.
 */
package com.app.manfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.manfire.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityBlogDetailsBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout: bind casts the given root to that class twice, once for main and
   * once for this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blogDetailContent;

  @NonNull
  public final TextView blogDetailDate;

  @NonNull
  public final ImageView blogDetailImage;

  @NonNull
  public final ImageView blogDetailShareIcon;

  @NonNull
  public final TextView blogDetailTitle;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final TextView headerText1;

  @NonNull
  public final RelativeLayout jj;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageButton playPauseButton;

  /**
   * ExoPlayer UI view, found under the id player_view.
   */
  @NonNull
  public final PlayerView playerView;

  private ActivityBlogDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView blogDetailContent, @NonNull TextView blogDetailDate,
      @NonNull ImageView blogDetailImage, @NonNull ImageView blogDetailShareIcon,
      @NonNull TextView blogDetailTitle, @NonNull ImageView downloadButton,
      @NonNull TextView headerText1, @NonNull RelativeLayout jj, @NonNull RelativeLayout main,
      @NonNull ImageButton playPauseButton, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.blogDetailContent = blogDetailContent;
    this.blogDetailDate = blogDetailDate;
    this.blogDetailImage = blogDetailImage;
    this.blogDetailShareIcon = blogDetailShareIcon;
    this.blogDetailTitle = blogDetailTitle;
    this.downloadButton = downloadButton;
    this.headerText1 = headerText1;
    this.jj = jj;
    this.main = main;
    this.playPauseButton = playPauseButton;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params for the root.
   */
  @NonNull
  public static ActivityBlogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true the root is added by addView afterwards,
   * which needs a non-null parent. The result always goes through bind, so a layout missing any
   * required id fails here.
   */
  @NonNull
  public static ActivityBlogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blog_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // The id set last before a break is the one reported, so the message names the first absent
    // view in this order, e.g. blogDetailDate if both it and playerView were missing.
    missingId: {
      id = R.id.blogDetailContent;
      TextView blogDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (blogDetailContent == null) {
        break missingId;
      }

      id = R.id.blogDetailDate;
      TextView blogDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (blogDetailDate == null) {
        break missingId;
      }

      id = R.id.blogDetailImage;
      ImageView blogDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (blogDetailImage == null) {
        break missingId;
      }

      id = R.id.blogDetailShareIcon;
      ImageView blogDetailShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (blogDetailShareIcon == null) {
        break missingId;
      }

      id = R.id.blogDetailTitle;
      TextView blogDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (blogDetailTitle == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      // Resource ids in snake case map to camel-case fields: header_text1 here, play_pause_button
      // and player_view below.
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

      // Taken by cast, not lookup, since the search covers only views below the root.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.play_pause_button;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ActivityBlogDetailsBinding((RelativeLayout) rootView, blogDetailContent,
          blogDetailDate, blogDetailImage, blogDetailShareIcon, blogDetailTitle, downloadButton,
          headerText1, jj, main, playPauseButton, playerView);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
