/*
 * The same view-binding pattern for one tab's page. inflate inflates detached, adds the root to
 * parent only on request, and hands it to bind. bind finds the RecyclerView and throws at once if
 * the layout lacks it. Because the root is cast to FrameLayout, the layout's root element must be
 * one.
 */
package com.jh.smartecommercehomecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jh.smartecommercehomecomponent.R;

/**
 * Holds the views of fragment_smart_e_commerce_home_inner: one tab's product list.
 */
public final class FragmentSmartECommerceHomeInnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvProduct;

  private FragmentSmartECommerceHomeInnerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvProduct) {
    this.rootView = rootView;
    this.rvProduct = rvProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartECommerceHomeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartECommerceHomeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call so that bind receives the inflated root itself;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_smart_e_commerce_home_inner, parent, false);
    if (attachToParent) {
      // parent must not be null here, since attaching needs it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartECommerceHomeInnerBinding bind(@NonNull View rootView) {
    RecyclerView rvProduct = rootView.findViewById(R.id.rv_product);
    if (rvProduct == null) {
      // The message names the missing view, so a layout edit that drops rv_product fails at bind
      // time.
      throw new NullPointerException("Missing required view with ID: rvProduct");
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentSmartECommerceHomeInnerBinding((FrameLayout) rootView, rvProduct);
  }
}
