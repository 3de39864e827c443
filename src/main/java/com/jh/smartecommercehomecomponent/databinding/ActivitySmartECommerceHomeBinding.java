/*
 * A view binding for activity_smart_e_commerce_home. inflate always inflates detached and attaches
 * by hand only when asked, then bind looks up the one required child and fails at once if it is
 * missing. bind casts the root to FrameLayout, so the layout's root must be a FrameLayout.
 */
package com.jh.smartecommercehomecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.smartecommercehomecomponent.R;

/**
 * Holds the views of activity_smart_e_commerce_home: the container the home fragment goes in.
 */
public final class ActivitySmartECommerceHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAddLay;

  private ActivitySmartECommerceHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAddLay) {
    this.rootView = rootView;
    this.flAddLay = flAddLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartECommerceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartECommerceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added below, so bind always gets the layout's own root, not
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_smart_e_commerce_home, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartECommerceHomeBinding bind(@NonNull View rootView) {
    FrameLayout flAddLay = rootView.findViewById(R.id.fl_add_lay);
    // Fails here with the missing view's name instead of at first use.
    if (flAddLay == null) {
      throw new NullPointerException("Missing required view with ID: flAddLay");
    }
    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new ActivitySmartECommerceHomeBinding((FrameLayout) rootView, flAddLay);
  }
}
