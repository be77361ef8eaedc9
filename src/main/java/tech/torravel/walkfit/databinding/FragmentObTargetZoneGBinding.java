/*
 * Binds the fragment_ob_target_zone_g layout, holding its root ConstraintLayout, a MaterialButton
 * and a FrameLayout with ID container; inflate delegates to bind, which checks both IDs before
 * building the instance.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

public final class FragmentObTargetZoneGBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Only the FrameLayout itself is bound; anything placed inside it is outside this binding and
   * must be found or added by the caller.
   */
  @NonNull
  public final FrameLayout container;

  public FragmentObTargetZoneGBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObTargetZoneGBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObTargetZoneGBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching, then adding by hand, keeps the returned root as
    // the inflated ConstraintLayout instead of parent.
    View root = inflater.inflate(R.layout.fragment_ob_target_zone_g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObTargetZoneGBinding bind(@NonNull View rootView) {
    int id;
    // If btn_continue is found but container is not, id holds R.id.container at the break and the
    // message names container; if btn_continue is missing, container is never looked up.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new FragmentObTargetZoneGBinding((ConstraintLayout) rootView, btnContinue, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
