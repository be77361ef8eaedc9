/*
 * Binds the fragment_ob_target_zones_g layout and exposes a continue button and a frame container
 * on a ConstraintLayout root. inflate builds the layout and calls bind, which requires three child
 * ids in order and throws a NullPointerException naming the first one missing.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentObTargetZonesGBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnContinue;

  /**
   * FrameLayout found under R.id.container; the binding only holds it and adds nothing to it.
   */
  public final FrameLayout container;

  public FragmentObTargetZonesGBinding(ConstraintLayout rootView,
      MaterialButton btnContinue, FrameLayout container) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.container = container;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentObTargetZonesGBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentObTargetZonesGBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when asked, so the layout root is returned in
    // both cases.
    View root = inflater.inflate(R.layout.fragment_ob_target_zones_g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentObTargetZonesGBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // txt_title is required and cast to AppCompatTextView but not kept; its absence alone still
      // makes bind fail.
      id = R.id.txt_title;
      AppCompatTextView txtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentObTargetZonesGBinding((ConstraintLayout) rootView, btnContinue, container);
    }
    // id holds the last lookup attempted, which is the failing one, so a missing container gives a
    // message naming container rather than btn_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
