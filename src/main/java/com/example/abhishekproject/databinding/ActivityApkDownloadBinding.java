/*
 * Gives typed access to the views of the activity_apk_download layout: the root RelativeLayout
 * plus 23 required children, including two AppCompatButton file buttons, a ProgressBar, a rounded
 * logo and a Lottie animation. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each child by id and passes them all to the private constructor. If any child
 * is absent, bind throws before a binding exists, so every public field of a returned binding is
 * set. The fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.example.abhishekproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.abhishekproject.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityApkDownloadBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot and not exposed as a field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView apkid;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final AppCompatButton btnSelectFile;

  @NonNull
  public final AppCompatButton btnUploadFile;

  @NonNull
  public final LinearLayout coinsStatusContainer;

  /**
   * Typed RelativeLayout despite its name, so it is a container for child views, not an image
   * view.
   */
  @NonNull
  public final RelativeLayout imageView;

  @NonNull
  public final TextView invitePoints;

  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textBreakingNews;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textCoins;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Typed LottieAnimationView, so TextView methods such as setText cannot be called on it.
   */
  @NonNull
  public final LottieAnimationView textDownloadLink;

  @NonNull
  public final TextView textMarquee;

  @NonNull
  public final TextView textProvider;

  @NonNull
  public final TextView textShortDescription;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final RelativeLayout unityBanner;

  @NonNull
  public final TextView uploadingText;

  @NonNull
  public final LinearLayout uploadsection;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has returned a
   * non-null view.
   */
  private ActivityApkDownloadBinding(@NonNull RelativeLayout rootView, @NonNull TextView apkid,
      @NonNull ImageView backgroundImage, @NonNull AppCompatButton btnSelectFile,
      @NonNull AppCompatButton btnUploadFile, @NonNull LinearLayout coinsStatusContainer,
      @NonNull RelativeLayout imageView, @NonNull TextView invitePoints,
      @NonNull RoundedImageView logo, @NonNull ProgressBar progressBar,
      @NonNull TextView textBreakingNews, @NonNull TextView textCategory,
      @NonNull TextView textCoins, @NonNull LinearLayout textContainer,
      @NonNull LottieAnimationView textDownloadLink, @NonNull TextView textMarquee,
      @NonNull TextView textProvider, @NonNull TextView textShortDescription,
      @NonNull TextView textStatus, @NonNull TextView textTitle, @NonNull RelativeLayout top,
      @NonNull RelativeLayout unityBanner, @NonNull TextView uploadingText,
      @NonNull LinearLayout uploadsection) {
    this.rootView = rootView;
    this.apkid = apkid;
    this.backgroundImage = backgroundImage;
    this.btnSelectFile = btnSelectFile;
    this.btnUploadFile = btnUploadFile;
    this.coinsStatusContainer = coinsStatusContainer;
    this.imageView = imageView;
    this.invitePoints = invitePoints;
    this.logo = logo;
    this.progressBar = progressBar;
    this.textBreakingNews = textBreakingNews;
    this.textCategory = textCategory;
    this.textCoins = textCoins;
    this.textContainer = textContainer;
    this.textDownloadLink = textDownloadLink;
    this.textMarquee = textMarquee;
    this.textProvider = textProvider;
    this.textShortDescription = textShortDescription;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
    this.top = top;
    this.unityBanner = unityBanner;
    this.uploadingText = uploadingText;
    this.uploadsection = uploadsection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout that bind cast and stored, i.e. the top view of the inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityApkDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApkDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent, when given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_apk_download, parent, false);
    // Attaching by hand after inflating keeps the returned root the layout's own view; a true flag
    // with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the tree even when it was just inflated, so a layout missing a required id fails
    // here.
    return bind(root);
  }

  @NonNull
  public static ActivityApkDownloadBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Leaving this labeled block early is the only path to the throw below; returning from inside
    // it means all lookups succeeded.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the failing one; e.g. if
      // apkid is found but background_image is not, the exception names background_image and no
      // later id is tried.
      id = R.id.apkid;
      TextView apkid = ViewBindings.findChildViewById(rootView, id);
      if (apkid == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btnSelectFile;
      AppCompatButton btnSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFile == null) {
        break missingId;
      }

      id = R.id.btnUploadFile;
      AppCompatButton btnUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadFile == null) {
        break missingId;
      }

      id = R.id.coins_status_container;
      LinearLayout coinsStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (coinsStatusContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      RelativeLayout imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.invite_points;
      TextView invitePoints = ViewBindings.findChildViewById(rootView, id);
      if (invitePoints == null) {
        break missingId;
      }

      id = R.id.logo;
      RoundedImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textBreakingNews;
      TextView textBreakingNews = ViewBindings.findChildViewById(rootView, id);
      if (textBreakingNews == null) {
        break missingId;
      }

      id = R.id.text_category;
      TextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.text_coins;
      TextView textCoins = ViewBindings.findChildViewById(rootView, id);
      if (textCoins == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.text_download_link;
      LottieAnimationView textDownloadLink = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadLink == null) {
        break missingId;
      }

      id = R.id.textMarquee;
      TextView textMarquee = ViewBindings.findChildViewById(rootView, id);
      if (textMarquee == null) {
        break missingId;
      }

      id = R.id.text_provider;
      TextView textProvider = ViewBindings.findChildViewById(rootView, id);
      if (textProvider == null) {
        break missingId;
      }

      id = R.id.text_short_description;
      TextView textShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (textShortDescription == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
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

      id = R.id.uploadingText;
      TextView uploadingText = ViewBindings.findChildViewById(rootView, id);
      if (uploadingText == null) {
        break missingId;
      }

      id = R.id.uploadsection;
      LinearLayout uploadsection = ViewBindings.findChildViewById(rootView, id);
      if (uploadsection == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; binding any other kind of root
      // throws ClassCastException here.
      return new ActivityApkDownloadBinding((RelativeLayout) rootView, apkid, backgroundImage,
          btnSelectFile, btnUploadFile, coinsStatusContainer, imageView, invitePoints, logo,
          progressBar, textBreakingNews, textCategory, textCoins, textContainer, textDownloadLink,
          textMarquee, textProvider, textShortDescription, textStatus, textTitle, top, unityBanner,
          uploadingText, uploadsection);
    }
    // getResourceName turns the numeric id into its full name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException at bind time instead of as a null
    // field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
