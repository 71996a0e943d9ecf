/*
 * Builds a typed holder for the views of the fragment_home layout. The inflate overloads create
 * the view tree from that layout and hand it to bind, and bind finds each required child by id
 * before passing them all to the private constructor. Because the constructor is reached only
 * after every lookup succeeds, each public final field of a returned instance refers to a view
 * found in that tree. A missing child stops bind at the first absent id with a
 * NullPointerException naming it. getRoot returns the top-level LinearLayout under which the
 * children were found.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.abhishekproject.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type
   * from View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final RelativeLayout coinbar;

  /**
   * Field names follow the layout ids in camel case, as bind shows: coinbar_layout becomes
   * coinbarLayout and img_coin becomes imgCoin. Ids already in camel case, such as
   * noOfferTextView, keep their spelling.
   */
  @NonNull
  public final RelativeLayout coinbarLayout;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noOfferTextView;

  @NonNull
  public final RelativeLayout offers;

  @NonNull
  public final CircleImageView pro;

  @NonNull
  public final RelativeLayout proLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout referTask;

  @NonNull
  public final CardView refertaskcard;

  @NonNull
  public final RelativeLayout scratch;

  @NonNull
  public final ShimmerFrameLayout skeletonLayout2;

  @NonNull
  public final ShimmerFrameLayout skeletonLayoutSlider;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final RelativeLayout usersection;

  @NonNull
  public final ViewPager2 viewPagerImageSlider;

  @NonNull
  public final DotsIndicator wormDotsIndicator;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull RelativeLayout coinbar, @NonNull RelativeLayout coinbarLayout,
      @NonNull ImageView gift, @NonNull ImageView imgCoin, @NonNull TextView name,
      @NonNull TextView noOfferTextView, @NonNull RelativeLayout offers,
      @NonNull CircleImageView pro, @NonNull RelativeLayout proLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout referTask, @NonNull CardView refertaskcard,
      @NonNull RelativeLayout scratch, @NonNull ShimmerFrameLayout skeletonLayout2,
      @NonNull ShimmerFrameLayout skeletonLayoutSlider, @NonNull ImageView userIcon,
      @NonNull RelativeLayout usersection, @NonNull ViewPager2 viewPagerImageSlider,
      @NonNull DotsIndicator wormDotsIndicator) {
    this.rootView = rootView;
    this.balance = balance;
    this.coinbar = coinbar;
    this.coinbarLayout = coinbarLayout;
    this.gift = gift;
    this.imgCoin = imgCoin;
    this.name = name;
    this.noOfferTextView = noOfferTextView;
    this.offers = offers;
    this.pro = pro;
    this.proLayout = proLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.referTask = referTask;
    this.refertaskcard = refertaskcard;
    this.scratch = scratch;
    this.skeletonLayout2 = skeletonLayout2;
    this.skeletonLayoutSlider = skeletonLayoutSlider;
    this.userIcon = userIcon;
    this.usersection = usersection;
    this.viewPagerImageSlider = viewPagerImageSlider;
    this.wormDotsIndicator = wormDotsIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams. The layout
   * size attributes on the root element are therefore not applied as params, and the root is left
   * unattached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attachToRoot false so the root gets LayoutParams
   * suited to that container, and attaching is then done separately. When attachToParent is true,
   * parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a required child is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a tree built from fragment_home by any means. Each lookup goes through
   * ViewBindings.findChildViewById under rootView, and its generic result is cast to the declared
   * local type on assignment. A view with the right id but another class therefore fails with
   * ClassCastException at that step rather than being reported as missing.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    // Example of the jump: if balance and coinbar are found but coinbar_layout is not, id holds
    // R.id.coinbar_layout when break runs. The constructor call is skipped and control resumes at
    // the error path after the block.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.coinbar;
      RelativeLayout coinbar = ViewBindings.findChildViewById(rootView, id);
      if (coinbar == null) {
        break missingId;
      }

      id = R.id.coinbar_layout;
      RelativeLayout coinbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinbarLayout == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.img_coin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noOfferTextView;
      TextView noOfferTextView = ViewBindings.findChildViewById(rootView, id);
      if (noOfferTextView == null) {
        break missingId;
      }

      id = R.id.offers;
      RelativeLayout offers = ViewBindings.findChildViewById(rootView, id);
      if (offers == null) {
        break missingId;
      }

      id = R.id.pro;
      CircleImageView pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.pro_layout;
      RelativeLayout proLayout = ViewBindings.findChildViewById(rootView, id);
      if (proLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.referTask;
      RelativeLayout referTask = ViewBindings.findChildViewById(rootView, id);
      if (referTask == null) {
        break missingId;
      }

      id = R.id.refertaskcard;
      CardView refertaskcard = ViewBindings.findChildViewById(rootView, id);
      if (refertaskcard == null) {
        break missingId;
      }

      id = R.id.scratch;
      RelativeLayout scratch = ViewBindings.findChildViewById(rootView, id);
      if (scratch == null) {
        break missingId;
      }

      id = R.id.skeletonLayout2;
      ShimmerFrameLayout skeletonLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout2 == null) {
        break missingId;
      }

      id = R.id.skeletonLayoutSlider;
      ShimmerFrameLayout skeletonLayoutSlider = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayoutSlider == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.usersection;
      RelativeLayout usersection = ViewBindings.findChildViewById(rootView, id);
      if (usersection == null) {
        break missingId;
      }

      id = R.id.viewPagerImageSlider;
      ViewPager2 viewPagerImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImageSlider == null) {
        break missingId;
      }

      id = R.id.worm_dots_indicator;
      DotsIndicator wormDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wormDotsIndicator == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. rootView is cast to LinearLayout here,
      // after the children, so a root of another type gives ClassCastException only once all
      // children were found.
      return new FragmentHomeBinding((LinearLayout) rootView, balance, coinbar, coinbarLayout, gift,
          imgCoin, name, noOfferTextView, offers, pro, proLayout, progressBar, recyclerView,
          referTask, refertaskcard, scratch, skeletonLayout2, skeletonLayoutSlider, userIcon,
          usersection, viewPagerImageSlider, wormDotsIndicator);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends in
    // id/coinbar_layout for the example above rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a partly filled
    // binding; the views found before the missing one are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
