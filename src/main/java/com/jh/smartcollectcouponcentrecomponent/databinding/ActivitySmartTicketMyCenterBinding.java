/*
 * Collects the views of the activity_smart_ticket_my_center layout: a title bar, a bottom
 * LinearLayout, two TextViews named for the coupon centre and use record, a sliding tab strip, a
 * view pager and an empty-state ViewStub. inflate creates the layout and hands its root to bind,
 * and bind can also be called on a root inflated elsewhere. Every lookup must succeed, so a layout
 * edited to drop or rename any of these seven IDs makes bind throw at runtime.
 */
package com.jh.smartcollectcouponcentrecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.smartcollectcouponcentrecomponent.R;

public final class ActivitySmartTicketMyCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JHTitleBar jhTitleBar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final TextView tvCouponCenter;

  @NonNull
  public final TextView tvUseRecord;

  @NonNull
  public final ViewPager vpFragment;

  /**
   * Held as a ViewStub, so only the stub is referenced; inflating it replaces it in the hierarchy,
   * and a later bind on the same root would no longer find vs_empty.
   */
  @NonNull
  public final ViewStub vsEmpty;

  private ActivitySmartTicketMyCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull JHTitleBar jhTitleBar, @NonNull LinearLayout llBottom,
      @NonNull SlidingTabLayout stlTab, @NonNull TextView tvCouponCenter,
      @NonNull TextView tvUseRecord, @NonNull ViewPager vpFragment, @NonNull ViewStub vsEmpty) {
    this.rootView = rootView;
    this.jhTitleBar = jhTitleBar;
    this.llBottom = llBottom;
    this.stlTab = stlTab;
    this.tvCouponCenter = tvCouponCenter;
    this.tvUseRecord = tvUseRecord;
    this.vpFragment = vpFragment;
    this.vsEmpty = vsEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartTicketMyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartTicketMyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so its layout width and height resolve
    // for that parent while the returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_smart_ticket_my_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartTicketMyCenterBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    // Declared outside the labelled block so its last value is still in scope at the throw; it
    // always names the lookup that failed.
    String missingId;
    missingId: {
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

      id = R.id.stl_tab;
      missingId = "stlTab";
      SlidingTabLayout stlTab = rootView.findViewById(id);
      if (stlTab == null) {
        break missingId;
      }

      id = R.id.tv_coupon_center;
      missingId = "tvCouponCenter";
      TextView tvCouponCenter = rootView.findViewById(id);
      if (tvCouponCenter == null) {
        break missingId;
      }

      id = R.id.tv_use_record;
      missingId = "tvUseRecord";
      TextView tvUseRecord = rootView.findViewById(id);
      if (tvUseRecord == null) {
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
      ViewStub vsEmpty = rootView.findViewById(id);
      if (vsEmpty == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast then needs the layout root to
      // be a RelativeLayout.
      return new ActivitySmartTicketMyCenterBinding((RelativeLayout) rootView, jhTitleBar, llBottom,
          stlTab, tvCouponCenter, tvUseRecord, vpFragment, vsEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
