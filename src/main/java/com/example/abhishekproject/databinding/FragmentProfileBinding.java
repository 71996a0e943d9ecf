/*
 * Wraps the fragment_profile layout in a typed holder. inflate creates the tree from that layout
 * and passes it to bind, which looks up each required child by id in a fixed order, from account
 * to unity_banner, and only then calls the private constructor. A returned instance therefore has
 * every public final field set to a view found in that tree. The first absent id ends bind with a
 * NullPointerException naming it. getRoot returns the LinearLayout at the top of the tree.
 */
package com.example.abhishekproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.abhishekproject.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose LinearLayout return type is narrower than the
   * View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout account;

  @NonNull
  public final TextView balance;

  @NonNull
  public final RelativeLayout bellLay;

  @NonNull
  public final RelativeLayout coinbar;

  /**
   * Its id is coinbar_1, as bind shows. The underscore before the digit is dropped in the field
   * name, as with img_coin_1 for imgCoin1.
   */
  @NonNull
  public final RelativeLayout coinbar1;

  @NonNull
  public final RelativeLayout coinbarLayout;

  /**
   * Looked up under the id coins_, so the trailing underscore of the id does not appear in the
   * field name.
   */
  @NonNull
  public final TextView coins;

  @NonNull
  public final RelativeLayout cont;

  @NonNull
  public final TextView cradit;

  @NonNull
  public final TextView diamond;

  @NonNull
  public final TextView earnBalance;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgCoin1;

  @NonNull
  public final RoundedImageView imgProfile;

  @NonNull
  public final RelativeLayout lPro;

  @NonNull
  public final RelativeLayout logout;

  /**
   * Unlike the TextView fields here, name is an EditText, so bind requires the view with id name
   * to be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText name;

  @NonNull
  public final RelativeLayout pPolicy;

  @NonNull
  public final RelativeLayout rate;

  @NonNull
  public final TextView redeemBalance;

  @NonNull
  public final RelativeLayout share;

  @NonNull
  public final RelativeLayout tAndC;

  @NonNull
  public final RelativeLayout trans;

  @NonNull
  public final RelativeLayout unityBanner;

  /**
   * Private and only called from bind once all lookups have returned views. It stores each
   * reference unchanged and runs no checks of its own.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout account,
      @NonNull TextView balance, @NonNull RelativeLayout bellLay, @NonNull RelativeLayout coinbar,
      @NonNull RelativeLayout coinbar1, @NonNull RelativeLayout coinbarLayout,
      @NonNull TextView coins, @NonNull RelativeLayout cont, @NonNull TextView cradit,
      @NonNull TextView diamond, @NonNull TextView earnBalance, @NonNull ImageView imgCoin,
      @NonNull ImageView imgCoin1, @NonNull RoundedImageView imgProfile, @NonNull RelativeLayout lPro,
      @NonNull RelativeLayout logout, @NonNull EditText name, @NonNull RelativeLayout pPolicy,
      @NonNull RelativeLayout rate, @NonNull TextView redeemBalance, @NonNull RelativeLayout share,
      @NonNull RelativeLayout tAndC, @NonNull RelativeLayout trans,
      @NonNull RelativeLayout unityBanner) {
    this.rootView = rootView;
    this.account = account;
    this.balance = balance;
    this.bellLay = bellLay;
    this.coinbar = coinbar;
    this.coinbar1 = coinbar1;
    this.coinbarLayout = coinbarLayout;
    this.coins = coins;
    this.cont = cont;
    this.cradit = cradit;
    this.diamond = diamond;
    this.earnBalance = earnBalance;
    this.imgCoin = imgCoin;
    this.imgCoin1 = imgCoin1;
    this.imgProfile = imgProfile;
    this.lPro = lPro;
    this.logout = logout;
    this.name = name;
    this.pPolicy = pPolicy;
    this.rate = rate;
    this.redeemBalance = redeemBalance;
    this.share = share;
    this.tAndC = tAndC;
    this.trans = trans;
    this.unityBanner = unityBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root element's layout size attributes
   * are not turned into LayoutParams until some container adds it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed with attachToRoot false only so the inflater can build matching LayoutParams.
   * Attaching is done afterwards by addView, which needs a non-null parent whenever attachToParent
   * is true.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind comes after addView, a missing required child raises its exception while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Works on any tree built from fragment_profile. Each findChildViewById result is cast to its
   * declared local type on assignment. A child with the right id but a different class, for
   * instance a plain TextView under id name, fails with ClassCastException rather than being
   * reported as missing.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    // Worked case: with account, balance and bell_lay present but coinbar absent, id is
    // R.id.coinbar at the break. The remaining lookups and the constructor are skipped, and
    // control continues at the error path.
    missingId: {
      id = R.id.account;
      LinearLayout account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.bell_lay;
      RelativeLayout bellLay = ViewBindings.findChildViewById(rootView, id);
      if (bellLay == null) {
        break missingId;
      }

      id = R.id.coinbar;
      RelativeLayout coinbar = ViewBindings.findChildViewById(rootView, id);
      if (coinbar == null) {
        break missingId;
      }

      id = R.id.coinbar_1;
      RelativeLayout coinbar1 = ViewBindings.findChildViewById(rootView, id);
      if (coinbar1 == null) {
        break missingId;
      }

      id = R.id.coinbar_layout;
      RelativeLayout coinbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinbarLayout == null) {
        break missingId;
      }

      id = R.id.coins_;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.cont;
      RelativeLayout cont = ViewBindings.findChildViewById(rootView, id);
      if (cont == null) {
        break missingId;
      }

      id = R.id.cradit;
      TextView cradit = ViewBindings.findChildViewById(rootView, id);
      if (cradit == null) {
        break missingId;
      }

      id = R.id.diamond;
      TextView diamond = ViewBindings.findChildViewById(rootView, id);
      if (diamond == null) {
        break missingId;
      }

      id = R.id.earn_balance;
      TextView earnBalance = ViewBindings.findChildViewById(rootView, id);
      if (earnBalance == null) {
        break missingId;
      }

      id = R.id.img_coin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.img_coin_1;
      ImageView imgCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin1 == null) {
        break missingId;
      }

      id = R.id.img_profile;
      RoundedImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.l_pro;
      RelativeLayout lPro = ViewBindings.findChildViewById(rootView, id);
      if (lPro == null) {
        break missingId;
      }

      id = R.id.logout;
      RelativeLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.p_policy;
      RelativeLayout pPolicy = ViewBindings.findChildViewById(rootView, id);
      if (pPolicy == null) {
        break missingId;
      }

      id = R.id.rate;
      RelativeLayout rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.redeem_balance;
      TextView redeemBalance = ViewBindings.findChildViewById(rootView, id);
      if (redeemBalance == null) {
        break missingId;
      }

      id = R.id.share;
      RelativeLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.t_and_c;
      RelativeLayout tAndC = ViewBindings.findChildViewById(rootView, id);
      if (tAndC == null) {
        break missingId;
      }

      id = R.id.trans;
      RelativeLayout trans = ViewBindings.findChildViewById(rootView, id);
      if (trans == null) {
        break missingId;
      }

      id = R.id.unity_banner;
      RelativeLayout unityBanner = ViewBindings.findChildViewById(rootView, id);
      if (unityBanner == null) {
        break missingId;
      }

      // Only reached when every child was found. The cast of rootView to LinearLayout comes last,
      // so a root of another type throws ClassCastException after all lookups pass.
      return new FragmentProfileBinding((LinearLayout) rootView, account, balance, bellLay, coinbar,
          coinbar1, coinbarLayout, coins, cont, cradit, diamond, earnBalance, imgCoin, imgCoin1,
          imgProfile, lPro, logout, name, pPolicy, rate, redeemBalance, share, tAndC, trans,
          unityBanner);
    }
    // getResourceName gives the package:type/entry name for the failing id, for example one ending
    // in id/coinbar for the case above, which is easier to match against the layout than the int.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception rather than a null return, so callers get either a complete binding
    // or none; references gathered before the failure are dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
