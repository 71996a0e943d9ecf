/*
 * Holds typed references to the children of the fragment_redeem layout. inflate builds the tree
 * and hands it to bind, which finds each required child by id and then calls the private
 * constructor, so a returned instance has all fields set. The first absent id ends bind with a
 * NullPointerException naming it. getRoot returns the top-level RelativeLayout.
 */
package com.example.abhishekproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.abhishekproject.R;

public final class FragmentRedeemBinding implements ViewBinding {
  /**
   * Private and exposed via getRoot as RelativeLayout, narrower than the View that ViewBinding
   * declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView adProgress;

  @NonNull
  public final TextView balance;

  @NonNull
  public final CardView balancesection;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView status;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final RelativeLayout unityBanner;

  private FragmentRedeemBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView adProgress, @NonNull TextView balance,
      @NonNull CardView balancesection, @NonNull TextView errorText, @NonNull LinearLayout history,
      @NonNull RelativeLayout loading, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView status, @NonNull RelativeLayout top,
      @NonNull RelativeLayout unityBanner) {
    this.rootView = rootView;
    this.adProgress = adProgress;
    this.balance = balance;
    this.balancesection = balancesection;
    this.errorText = errorText;
    this.history = history;
    this.loading = loading;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.status = status;
    this.top = top;
    this.unityBanner = unityBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, no LayoutParams are built for the root and it is not attached anywhere.
   */
  @NonNull
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent with attachToRoot false so the root gets LayoutParams for that container, then
   * adds it by hand. attachToParent true needs a non-null parent, and a later failure in bind
   * leaves the root already added.
   */
  @NonNull
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts each findChildViewById result to its declared type on assignment, so a child with the
   * right id but another class throws ClassCastException there. Example: if adProgress, balance
   * and balancesection exist but error_text does not, id is R.id.error_text when the block is
   * left, and the message built from getResourceName names that id.
   */
  @NonNull
  public static FragmentRedeemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.adProgress;
      LottieAnimationView adProgress = ViewBindings.findChildViewById(rootView, id);
      if (adProgress == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balancesection;
      CardView balancesection = ViewBindings.findChildViewById(rootView, id);
      if (balancesection == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.history;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.unity_banner;
      RelativeLayout unityBanner = ViewBindings.findChildViewById(rootView, id);
      if (unityBanner == null) {
        break missingId;
      }

      // Reached only when all children were found; rootView must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new FragmentRedeemBinding((RelativeLayout) rootView, adProgress, balance, balancesection,
          errorText, history, loading, progressBar, recyclerView, status, top, unityBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
