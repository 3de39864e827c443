/*
 * Binds the activity_smart_ticket_collection_center layout: a title bar, a sliding tab strip over
 * a view pager, three LinearLayouts named for the bottom area and coupon links, and a LinearLayout
 * for the empty state. The two inflate overloads funnel into bind, which looks up all seven views
 * in a fixed order and either builds the holder or throws on the first missing one. The holder
 * keeps no other state; its fields are final and set once in the private constructor.
 */
package com.jh.smartcollectcouponcentrecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.smartcollectcouponcentrecomponent.R;

public final class ActivitySmartTicketCollectionCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JHTitleBar jhTitleBar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCouponList;

  @NonNull
  public final LinearLayout llCouponMy;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final ViewPager vpFragment;

  /**
   * Unlike the use-record and my-center bindings, this empty-state view is a plain LinearLayout,
   * not a ViewStub, so it stays in the hierarchy and can be found by bind at any time.
   */
  @NonNull
  public final LinearLayout vsEmpty;

  private ActivitySmartTicketCollectionCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull JHTitleBar jhTitleBar, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCouponList, @NonNull LinearLayout llCouponMy,
      @NonNull SlidingTabLayout stlTab, @NonNull ViewPager vpFragment,
      @NonNull LinearLayout vsEmpty) {
    this.rootView = rootView;
    this.jhTitleBar = jhTitleBar;
    this.llBottom = llBottom;
    this.llCouponList = llCouponList;
    this.llCouponMy = llCouponMy;
    this.stlTab = stlTab;
    this.vpFragment = vpFragment;
    this.vsEmpty = vsEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartTicketCollectionCenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have no parent type to build LayoutParams
    // from, so whoever adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartTicketCollectionCenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root; with true the inflater would
    // return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_smart_ticket_collection_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartTicketCollectionCenterBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      // Worked case: if ll_coupon_list is absent, the first two lookups succeed, missingId becomes
      // "llCouponList", the break skips the constructor, and the message reads "Missing required
      // view with ID: llCouponList".
      id = R.id.jh_title_bar;
      missingId = "jhTitleBar";
      JHTitleBar jhTitleBar = rootView.findViewById(id);
      if (jhTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      missingId = "llBottom";
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_coupon_list;
      missingId = "llCouponList";
      LinearLayout llCouponList = rootView.findViewById(id);
      if (llCouponList == null) {
        break missingId;
      }

      id = R.id.ll_coupon_my;
      missingId = "llCouponMy";
      LinearLayout llCouponMy = rootView.findViewById(id);
      if (llCouponMy == null) {
        break missingId;
      }

      id = R.id.stl_tab;
      missingId = "stlTab";
      SlidingTabLayout stlTab = rootView.findViewById(id);
      if (stlTab == null) {
        break missingId;
      }

      id = R.id.vp_fragment;
      missingId = "vpFragment";
      ViewPager vpFragment = rootView.findViewById(id);
      if (vpFragment == null) {
        break missingId;
      }

      id = R.id.vs_empty;
      missingId = "vsEmpty";
      LinearLayout vsEmpty = rootView.findViewById(id);
      if (vsEmpty == null) {
        break missingId;
      }

      return new ActivitySmartTicketCollectionCenterBinding((RelativeLayout) rootView, jhTitleBar,
          llBottom, llCouponList, llCouponMy, stlTab, vpFragment, vsEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
