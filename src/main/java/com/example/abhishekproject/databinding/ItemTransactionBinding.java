/*
 * Binds one row layout with a LinearLayout root and four TextViews. inflate creates the row view
 * unattached, optionally adds it to parent, and hands it to bind. bind resolves the four children
 * by id and either builds the binding or throws, naming the first missing id. Because the
 * constructor is private, every instance has all four fields non-null.
 */
package com.example.abhishekproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.abhishekproject.R;

/**
 * Binding for item_transaction, one row of the transaction lists.
 */
public final class ItemTransactionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView method;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timestamp;

  /**
   * Reachable only from bind, after all four lookups have returned a view.
   */
  private ItemTransactionBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView method, @NonNull TextView status, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.amount = amount;
    this.method = method;
    this.status = status;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is the row itself and its layout params still come from parent
    // when one is given.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Any failed lookup breaks out of this block, leaving id at the view that was not found.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.method;
      TextView method = ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // Children are checked in the order amount, method, status, timestamp; with several missing,
      // the exception names the earliest.
      return new ItemTransactionBinding((LinearLayout) rootView, amount, method, status, timestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, for example one ending in id/status, identifies the missing child in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
