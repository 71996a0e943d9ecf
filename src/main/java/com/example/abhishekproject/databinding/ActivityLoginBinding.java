/*
 * Gives typed access to the activity_login layout: a RelativeLayout root with three TextViews
 * (csmFirstTxt, csmName, text), an emailLogin LinearLayout, an rEmail RelativeLayout and a rounded
 * logo. Both inflate overloads end in bind. bind finds the six children by id and either builds
 * the binding or throws NullPointerException naming the first id missing. Because the constructor
 * is private and only bind calls it, a binding never holds a null view.
 */
package com.example.abhishekproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.abhishekproject.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView csmFirstTxt;

  @NonNull
  public final TextView csmName;

  @NonNull
  public final LinearLayout emailLogin;

  @NonNull
  public final RoundedImageView logo;

  /**
   * Typed RelativeLayout, so it is a container rather than an input field.
   */
  @NonNull
  public final RelativeLayout rEmail;

  @NonNull
  public final TextView text;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView csmFirstTxt,
      @NonNull TextView csmName, @NonNull LinearLayout emailLogin,
      @NonNull RoundedImageView logo, @NonNull RelativeLayout rEmail, @NonNull TextView text) {
    this.rootView = rootView;
    this.csmFirstTxt = csmFirstTxt;
    this.csmName = csmName;
    this.emailLogin = emailLogin;
    this.logo = logo;
    this.rEmail = rEmail;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind received and cast, the top of the inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attaching; the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Calling addView on parent needs it to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Ids are checked in field order, starting with csm_firstTxt, so if it and csmName are both
      // absent only csm_firstTxt is named.
      id = R.id.csm_firstTxt;
      TextView csmFirstTxt = ViewBindings.findChildViewById(rootView, id);
      if (csmFirstTxt == null) {
        break missingId;
      }

      id = R.id.csmName;
      TextView csmName = ViewBindings.findChildViewById(rootView, id);
      if (csmName == null) {
        break missingId;
      }

      id = R.id.emailLogin;
      LinearLayout emailLogin = ViewBindings.findChildViewById(rootView, id);
      if (emailLogin == null) {
        break missingId;
      }

      id = R.id.logo;
      RoundedImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rEmail;
      RelativeLayout rEmail = ViewBindings.findChildViewById(rootView, id);
      if (rEmail == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout file's top element must be one.
      return new ActivityLoginBinding((RelativeLayout) rootView, csmFirstTxt, csmName, emailLogin,
          logo, rEmail, text);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
