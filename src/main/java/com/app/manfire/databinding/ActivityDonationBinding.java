/*
 * Holds typed references to the views of the activity_donation layout, whose root is a
 * LinearLayout holding two EditText fields, a button and several texts. Inflation passes the root
 * to bind. bind finds eight ids below it in field order and either throws a NullPointerException
 * naming the first absent one or builds the object through the private constructor.
 */
package com.app.manfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.manfire.R;

public final class ActivityDonationBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout; another root class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDonate;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView headerText1;

  @NonNull
  public final RelativeLayout jj;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvSecured;

  @NonNull
  public final TextView tvStatus;

  private ActivityDonationBinding(@NonNull LinearLayout rootView, @NonNull Button btnDonate,
      @NonNull EditText etAmount, @NonNull EditText etEmail, @NonNull TextView headerText1,
      @NonNull RelativeLayout jj, @NonNull TextView tvInstruction, @NonNull TextView tvSecured,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnDonate = btnDonate;
    this.etAmount = etAmount;
    this.etEmail = etEmail;
    this.headerText1 = headerText1;
    this.jj = jj;
    this.tvInstruction = tvInstruction;
    this.tvSecured = tvSecured;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches only through addView after inflating, and only when attachToParent is true, which
   * needs a non-null parent; the tree then goes through bind.
   */
  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonationBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // All ids here are snake case and map to camel-case fields, such as et_amount to etAmount; the
    // first one missing, in this order, is the one reported.
    missingId: {
      id = R.id.btn_donate;
      Button btnDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnDonate == null) {
        break missingId;
      }

      id = R.id.et_amount;
      // The generic lookup casts to EditText, so a view with this id of another class throws
      // ClassCastException before the null check.
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      id = R.id.tv_instruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_secured;
      TextView tvSecured = ViewBindings.findChildViewById(rootView, id);
      if (tvSecured == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views, so every field is set and non-null.
      return new ActivityDonationBinding((LinearLayout) rootView, btnDonate, etAmount, etEmail,
          headerText1, jj, tvInstruction, tvSecured, tvStatus);
    }
    // id holds the value from the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
