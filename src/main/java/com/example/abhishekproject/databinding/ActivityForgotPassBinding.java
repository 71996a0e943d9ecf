/*
 * Gives typed access to the activity_forgot_pass layout: an email EditText, a reset Button and a
 * LinearLayout named sign under a RelativeLayout root. inflate creates the tree, and bind checks
 * for those three views in that order. bind constructs the binding when all three exist and
 * otherwise throws with the name of the first missing id.
 */
package com.example.abhishekproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.abhishekproject.R;

public final class ActivityForgotPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final Button reset;

  @NonNull
  public final LinearLayout sign;

  private ActivityForgotPassBinding(@NonNull RelativeLayout rootView, @NonNull EditText edEmail,
      @NonNull Button reset, @NonNull LinearLayout sign) {
    this.rootView = rootView;
    this.edEmail = edEmail;
    this.reset = reset;
    this.sign = sign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning this layout's root; attaching, when asked,
    // happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPassBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // A break from this block skips the constructor and leaves id on the view that was not found,
    // e.g. R.id.reset when edEmail exists but reset does not.
    missingId: {
      id = R.id.edEmail;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.sign;
      LinearLayout sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      return new ActivityForgotPassBinding((RelativeLayout) rootView, edEmail, reset, sign);
    }
    // Converts the failing id to its resource name so the message is readable rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
