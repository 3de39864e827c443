/*
 * Holds typed references to the title bar, sliding tab strip, view pager and empty-state ViewStub
 * of the activity_smart_my_ticket_use_record layout. Callers can inflate the layout through one of
 * the inflate overloads, both of which end in bind, or pass an already inflated root to bind
 * directly. bind resolves every view by ID once, so the resulting immutable object stands in for
 * repeated findViewById calls.
 */
package com.jh.smartcollectcouponcentrecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.smartcollectcouponcentrecomponent.R;

public final class ActivitySmartMyTicketUseRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JHTitleBar jhTitleBar;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final ViewPager vpFragment;

  /**
   * Points at the stub itself; if bind runs after the stub has been inflated, the stub is gone
   * from the hierarchy, the lookup returns null and bind throws.
   */
  @NonNull
  public final ViewStub vsEmpty;

  private ActivitySmartMyTicketUseRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull JHTitleBar jhTitleBar, @NonNull SlidingTabLayout stlTab,
      @NonNull ViewPager vpFragment, @NonNull ViewStub vsEmpty) {
    this.rootView = rootView;
    this.jhTitleBar = jhTitleBar;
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
  public static ActivitySmartMyTicketUseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartMyTicketUseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters come from it; attaching is left to
    // the explicit addView below, and parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_smart_my_ticket_use_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartMyTicketUseRecordBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.jh_title_bar;
      missingId = "jhTitleBar";
      JHTitleBar jhTitleBar = rootView.findViewById(id);
      if (jhTitleBar == null) {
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
      ViewStub vsEmpty = rootView.findViewById(id);
      if (vsEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a RelativeLayout; any other root fails
      // here with ClassCastException.
      return new ActivitySmartMyTicketUseRecordBinding((RelativeLayout) rootView, jhTitleBar,
          stlTab, vpFragment, vsEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
