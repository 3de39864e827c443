/*
 * Binds activity_quantization_level. inflate creates the layout and hands its root to bind, which
 * looks up the three required children by id. bind keeps them as public fields beside the root
 * LinearLayout. If any child is absent, bind fails with the field name of the first one missing,
 * so a binding never holds a null view.
 */
package com.jinher.commonlib.livecom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jh.publicintelligentsupersion.views.TitleBar;
import com.jinher.commonlib.livecom.R;

/** Holds the views of activity_quantization_level. */
public final class ActivityQuantizationLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLevelNoData;

  @NonNull
  public final RecyclerView rcyRiskLevel;

  @NonNull
  public final TitleBar tbQuantizationLevel;

  private ActivityQuantizationLevelBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLevelNoData, @NonNull RecyclerView rcyRiskLevel,
      @NonNull TitleBar tbQuantizationLevel) {
    this.rootView = rootView;
    this.clLevelNoData = clLevelNoData;
    this.rcyRiskLevel = rcyRiskLevel;
    this.tbQuantizationLevel = tbQuantizationLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuantizationLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuantizationLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that the returned view is the layout's
    // own root, which bind needs. The view is then added to the parent by hand. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_quantization_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuantizationLevelBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Inside the labelled block, each failed lookup breaks out with id and missingId already
    // naming the view that was not found. Only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.cl_level_no_data;
      missingId = "clLevelNoData";
      ConstraintLayout clLevelNoData = rootView.findViewById(id);
      if (clLevelNoData == null) {
        break missingId;
      }

      id = R.id.rcy_risk_level;
      missingId = "rcyRiskLevel";
      RecyclerView rcyRiskLevel = rootView.findViewById(id);
      if (rcyRiskLevel == null) {
        break missingId;
      }

      id = R.id.tb_quantization_level;
      missingId = "tbQuantizationLevel";
      TitleBar tbQuantizationLevel = rootView.findViewById(id);
      if (tbQuantizationLevel == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be the layout's LinearLayout root; any other
      // view type throws ClassCastException.
      return new ActivityQuantizationLevelBinding((LinearLayout) rootView, clLevelNoData,
          rcyRiskLevel, tbQuantizationLevel);
    }
    // This line is reached only through a break, so missingId always holds a field name. For
    // example, it is rcyRiskLevel when rcy_risk_level is not in the tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
