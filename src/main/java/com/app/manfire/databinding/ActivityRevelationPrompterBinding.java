/*
 * Wraps the activity_revelation_prompter layout, which needs no child lookups. bind only checks
 * and casts the root ConstraintLayout, then stores it twice: once as the private root and once as
 * the public main field.
 */
package com.app.manfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.manfire.R;

/**
 * Root View in activity_revelation_prompter.xml: ConstraintLayout.
 */
public final class ActivityRevelationPrompterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityRevelationPrompterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRevelationPrompterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevelationPrompterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_revelation_prompter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevelationPrompterBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main is the root itself, not a child, so main and getRoot refer to the same object. The cast
    // throws ClassCastException for any other view type.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityRevelationPrompterBinding((ConstraintLayout) rootView, main);
  }
}
