/*
 * Gives typed access to the twelve child views of activity_withdraw under a RelativeLayout root.
 * Both inflate overloads create the view tree without attaching it, add it to parent only when
 * asked, and pass it to bind. bind resolves each child by id in a fixed order and builds the
 * binding only if all twelve are found. Otherwise it throws a NullPointerException naming the
 * first id it could not find. Every public field is therefore non-null for the binding's lifetime.
 */
package com.example.abhishekproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.abhishekproject.R;

/**
 * Binding for activity_withdraw; every view below must be present or bind throws.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView earnBalance;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText mobileNumber;

  @NonNull
  public final EditText offerCoins;

  @NonNull
  public final EditText offerName;

  @NonNull
  public final TextView redeemBalance;

  @NonNull
  public final Button redeemButton;

  /**
   * Typed as a RelativeLayout, the container type that UnityAdsManager.loadBanner accepts.
   */
  @NonNull
  public final RelativeLayout unityBanner;

  @NonNull
  public final EditText upiNumber;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityWithdrawBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView balance, @NonNull TextView earnBalance, @NonNull EditText edEmail,
      @NonNull EditText edName, @NonNull EditText mobileNumber, @NonNull EditText offerCoins,
      @NonNull EditText offerName, @NonNull TextView redeemBalance, @NonNull Button redeemButton,
      @NonNull RelativeLayout unityBanner, @NonNull EditText upiNumber) {
    this.rootView = rootView;
    this.back = back;
    this.balance = balance;
    this.earnBalance = earnBalance;
    this.edEmail = edEmail;
    this.edName = edName;
    this.mobileNumber = mobileNumber;
    this.offerCoins = offerCoins;
    this.offerName = offerName;
    this.redeemBalance = redeemBalance;
    this.redeemButton = redeemButton;
    this.unityBanner = unityBanner;
    this.upiNumber = upiNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so root is the layout's own root view and not parent.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // A missing child breaks out of this labeled block with id set to that child's id, skipping
    // the constructor call.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      // Field names are camelCase forms of the ids: earn_balance becomes earnBalance, while ids
      // such as mobileNumber keep their spelling.
      id = R.id.earn_balance;
      TextView earnBalance = ViewBindings.findChildViewById(rootView, id);
      if (earnBalance == null) {
        break missingId;
      }

      id = R.id.ed_email;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      EditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.offer_coins;
      EditText offerCoins = ViewBindings.findChildViewById(rootView, id);
      if (offerCoins == null) {
        break missingId;
      }

      id = R.id.offer_name;
      EditText offerName = ViewBindings.findChildViewById(rootView, id);
      if (offerName == null) {
        break missingId;
      }

      id = R.id.redeem_balance;
      TextView redeemBalance = ViewBindings.findChildViewById(rootView, id);
      if (redeemBalance == null) {
        break missingId;
      }

      // Lookups run in this fixed order. When several views are missing, the message names the
      // earliest one: if both ed_name and upiNumber are absent, it reports ed_name.
      id = R.id.redeemButton;
      Button redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.unity_banner;
      RelativeLayout unityBanner = ViewBindings.findChildViewById(rootView, id);
      if (unityBanner == null) {
        break missingId;
      }

      id = R.id.upiNumber;
      EditText upiNumber = ViewBindings.findChildViewById(rootView, id);
      if (upiNumber == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ActivityWithdrawBinding((RelativeLayout) rootView, back, balance, earnBalance,
          edEmail, edName, mobileNumber, offerCoins, offerName, redeemBalance, redeemButton,
          unityBanner, upiNumber);
    }
    // Reached only through a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed text with the resolved resource name of that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
